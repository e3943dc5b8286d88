/*
 * Sets up the process-wide Application. MultiDex is installed in attachBaseContext, before
 * onCreate runs. onCreate then creates one FirebaseAnalytics instance, turns on collection and
 * sets the session timings. That instance is exposed through a static getter, which returns null
 * until onCreate has run.
 */
package com.prirotro.guesstheemoji;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApplication extends Application {
    private static FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Both values are in milliseconds: 20000 is a 20-second minimum session and 1800000 is a
        // 30-minute idle timeout.
        mFirebaseAnalytics.setMinimumSessionDuration(20000L);
        mFirebaseAnalytics.setSessionTimeoutDuration(1800000L);
    }
}
