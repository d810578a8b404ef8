// Stand-in for Firebase messaging's service (not served): no push server reaches this build. A
// message is delivered by starting the service with an intent: EXTRA_FROM is the sender,
// EXTRA_NOTIFICATION_BODY (if present) the notification payload, and every other String extra an
// entry of the data payload.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_NOTIFICATION_BODY = "notification_body";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.equals(EXTRA_FROM) && !key.equals(EXTRA_NOTIFICATION_BODY))
                    data.put(key, (String) value);
            }
            String body = extras.getString(EXTRA_NOTIFICATION_BODY);
            onMessageReceived(new RemoteMessage(extras.getString(EXTRA_FROM), data,
                    body == null ? null : new RemoteMessage.Notification(body)));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
