/*
 * Turns incoming Firebase Cloud Messaging messages into one system notification that opens a
 * chosen screen. A data payload with a recognised "mode" goes through handleNotification, and
 * through getItemIntent for mode "item", to get an Intent for a detail, quiz or splash screen; its
 * title and text come from a JSON string under the "notification" data key. A notification payload
 * separately gets a notification that opens SplashActivity. Both paths wrap their Intent in a
 * PendingIntent numbered from the shared static requestCode counter and pass it to
 * sendNotification, which posts every notification under ID 0, so a message carrying both payloads
 * leaves only the second one on screen.
 */
package com.rendarex.islamicfiqh.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.AppDetailsActivity;
import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.AudiosDetailsActivity;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.activity.CardsDetailsActivity;
import com.rendarex.islamicfiqh.activity.QuizActivity;
import com.rendarex.islamicfiqh.activity.SplashActivity;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.control.AppSettings;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    // Each notification's PendingIntent has its own request code, so it keeps its own extras.
    // FLAG_UPDATE_CURRENT covers a code that an earlier run of the app left behind.
    private static int requestCode;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "remoteMessage " + remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            handleNotification(remoteMessage.getData());
        }

        Intent intent;
        PendingIntent pendingIntent;
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            //create default notification (opens app dashboard)
            intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Post-increment uses the current code and then advances it; for example, the first
            // message in a process gets 0 and the next gets 1. FLAG_ONE_SHOT lets the
            // PendingIntent be sent only once.
            pendingIntent = PendingIntent.getActivity(this, requestCode++, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // The title is always the app name here, not a title from the payload.
            sendNotification(remoteMessage.getNotification().getBody(),
                    getString(R.string.app_name), pendingIntent);
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when the registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param body FCM message body received.
     */
    private void sendNotification(String body, String title, PendingIntent pendingIntent) {

        // With notifications turned off in the app settings nothing is posted, though the caller
        // has already built the PendingIntent and advanced requestCode.
        if (!AppSettings.getNotificationState(this)) {
            return;
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_logo)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // Add the content style
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.setSummaryText(body);
        notificationBuilder.setStyle(bigTextStyle);
        // PRIORITY_MAX only affects devices before Android O; from O on, the channel's importance
        // decides instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not change its importance, so
            // calling this before every notification keeps the channel as first created.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // A fixed ID makes each new notification replace the one shown before, so at most one from
        // this service is visible.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Maps the "mode" value to a target screen: "item" goes to a detail screen chosen by item
     * type, "general" to SplashActivity and "quiz" to QuizActivity. A missing or unknown mode
     * leaves intent null, and then nothing is shown.
     */
    private void handleNotification(Map<String, String> data) {
        String mode;
        Intent intent = null;
        if (data.get("mode") != null) {
            mode = data.get("mode");
            switch (mode){
                case "item":
                    intent = getItemIntent(data);
                    break;

                case "general":
                    intent = new Intent(this, SplashActivity.class);
                    break;

                case "quiz":
                    intent = new Intent(this, QuizActivity.class);
                    // "item_id" must hold a decimal integer; Integer.parseInt throws
                    // NumberFormatException otherwise, and nothing here catches it.
                    intent.putExtra("quiz_id",Integer.parseInt(data.get("item_id")));
                    break;


            }
        }
        if (intent != null){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode++, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            // The "notification" value must be JSON text with "body" and "title" strings. If the
            // key is missing, nothing is shown. Malformed JSON or a missing field raises
            // JSONException, which only prints a stack trace.
            if (data.get("notification") != null){
                try {
                    JSONObject notificationObject = new JSONObject(data.get("notification"));
                    sendNotification(notificationObject.getString("body"), notificationObject.getString("title"), pendingIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Picks the detail activity for the plural item_type ("apps", "articles", "books", "audios",
     * "cards", "videos") and passes item_id as an int extra under "item_id". A missing or unknown
     * type returns null, and the same parseInt rule as for quizzes applies.
     */
    private Intent getItemIntent(Map<String, String> data) {
        Intent intent;
        String item_type;
        if (data.get("item_type") != null){
            item_type = data.get("item_type");
            switch (item_type){
                case "apps":
                    intent = new Intent(this, AppDetailsActivity.class);
                    intent.putExtra("item_id",Integer.parseInt(data.get("item_id")));
                    return intent;

                case "articles":
                    intent = new Intent(this, ArticleDetailsActivity.class);
                    intent.putExtra("item_id",Integer.parseInt(data.get("item_id")));
                    return intent;


                case "books":
                    intent = new Intent(this, BookDetailsActivity.class);
                    intent.putExtra("item_id",Integer.parseInt(data.get("item_id")));
                    return intent;


                case "audios":
                    intent = new Intent(this, AudiosDetailsActivity.class);
                    intent.putExtra("item_id",Integer.parseInt(data.get("item_id")));
                    return intent;


                case "cards":
                    intent = new Intent(this, CardsDetailsActivity.class);
                    intent.putExtra("item_id",Integer.parseInt(data.get("item_id")));
                    return intent;

                case "videos":
                    intent = new Intent(this, VideoDetailsActivity.class);
                    intent.putExtra("item_id",Integer.parseInt(data.get("item_id")));
                    return intent;


            }
        }
        return null;
    }

    private void sendRegistrationToServer(String token) {
    }
}
