/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, a Google service that is not served here.
 * A message is made from the Bundle it arrived in; its notification part is the
 * "gcm.notification.body" entry, and a message without one has no notification part.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private static final String KEY_NOTIFICATION_BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Notification getNotification() {
        String body = bundle.getString(KEY_NOTIFICATION_BODY);
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        /**
         * Body only here; FCM's Notification also has a title.
         */
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
