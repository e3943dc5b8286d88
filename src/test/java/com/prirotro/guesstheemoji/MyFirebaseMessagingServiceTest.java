/*
 * Checks the push-message service by delivering a messaging intent to whichever service the
 * manifest registers for that action. It then inspects the notification that service posts,
 * through Robolectric's shadow NotificationManager. Both tests expect the FLAGNOTIFICATION
 * preference to be set and the app name as title, whether the push carries a notification body or
 * only a data key.
 */
package com.prirotro.guesstheemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.prirotro.guesstheemoji.activity.StartActivity;
import com.prirotro.guesstheemoji.utility.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends a push to the service that the manifest registers for it, and returns the notification it posts.
     */
    private Notification push(String key, String value) throws Exception {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()).putExtra(key, value);
        // Resolving through the package manager ties the test to the manifest entry. The first
        // match is used; with none registered, get(0) throws and the test fails here.
        ResolveInfo service = context.getPackageManager().queryIntentServices(push, 0).get(0);
        push.setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name));
        // Loads the service class by the resolved name, then runs onCreate and onStartCommand with
        // start id 1.
        Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(Service.class), push).create().startCommand(0, 1);
        // The service is expected to post under notification id 0.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    @Test
    public void aPushPostsANotificationThatOpensTheStartMenu() throws Exception {
        Notification notification = push("gcm.notification.body", "New puzzles are waiting");
        assertTrue(SharedPreference.getBooleanValue(context, "FLAGNOTIFICATION"));
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals("New puzzles are waiting", shadowOf(notification).getContentText().toString());
        // The tap intent is read from the PendingIntent's saved intent, and it must target
        // StartActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aPushWithOnlyDataStillPostsTheNotification() throws Exception {
        Notification notification = push("level", "12");
        assertTrue(SharedPreference.getBooleanValue(context, "FLAGNOTIFICATION"));
        assertEquals(context.getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
    }
}
