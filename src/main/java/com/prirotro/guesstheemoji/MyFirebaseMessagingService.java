/*
 * Turns each incoming Firebase push into a single system notification. onMessageReceived stores a
 * FLAGNOTIFICATION boolean in shared preferences. It then passes the notification body, or null,
 * to sendNotification. sendNotification builds a notification that opens StartActivity when
 * tapped. The notification id is fixed at 0, so a new push replaces the notification already shown
 * instead of adding another.
 */
package com.prirotro.guesstheemoji;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prirotro.guesstheemoji.activity.StartActivity;
import com.prirotro.guesstheemoji.utility.SharedPreference;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    Context mContext;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        mContext = this;
        // The flag is written before anything is built or posted, so it is set for every received
        // message; this service never clears it.
        SharedPreference.setBooleanValue(mContext, "FLAGNOTIFICATION", true);
        Log.e("message", "on Received");
        // A push with only a data payload has no notification part; it still shows the notification,
        // with no text.
        sendNotification(remoteMessage.getNotification() == null ? null : remoteMessage.getNotification().getBody());
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, StartActivity.class);
        // An existing StartActivity is brought forward rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT discards any earlier pending intent with request code 0 and creates
        // a fresh one carrying this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibration pattern alternates wait and vibrate: wait 1000 ms, vibrate 1000 ms, and so
        // on for five entries. The LED blinks red 3000 ms on and 3000 ms off, and the sound is the
        // default notification tone. Tapping runs the pending intent, and auto-cancel then removes
        // the notification.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("" + mContext.getResources().getString(R.string.app_name)).setContentText(messageBody).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setLights(Color.RED, 3000, 3000).setSound(defaultSoundUri).setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }
}
