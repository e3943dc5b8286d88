/*
 * Stand-in for the Chartboost SDK, an ad service that is not served here. It caches one rewarded
 * video per location while the device has a connected network, and plays a cached one through at
 * once. The reward is the app's setting on the ad service's side; here it is the system property
 * "chartboost.reward" (10 coins unless set). Callbacks reach the delegate on the main thread.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final Set<String> cachedRewardedVideos = new HashSet<>();
    private static Context context;
    private static ChartboostDelegate delegate;

    private Chartboost() {
    }

    /**
     * appId and appSignature are ignored; the SDK identifies the app by them.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        context = activity.getApplicationContext();
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /**
     * No ad of the stand-in stays on screen, so back is never taken.
     */
    public static boolean onBackPressed() {
        return false;
    }

    public static boolean hasRewardedVideo(String location) {
        return cachedRewardedVideos.contains(location);
    }

    public static void cacheRewardedVideo(final String location) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!isConnected()) {
                    delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
                    return;
                }
                cachedRewardedVideos.add(location);
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    public static void showRewardedVideo(final String location) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!cachedRewardedVideos.remove(location)) {
                    delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.NO_AD_FOUND);
                    return;
                }
                delegate.didCompleteRewardedVideo(location, Integer.getInteger("chartboost.reward", 10));
                delegate.didCloseRewardedVideo(location);
                delegate.didDismissRewardedVideo(location);
            }
        });
    }

    private static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
