/*
 * Robolectric tests for the Firebase messaging service. Each test builds the service and feeds it
 * a push, usually as a RemoteMessage and once as a started-command Intent, then reads the
 * notifications held by the shadow NotificationManager. The helpers build the data map, deliver
 * it, list what was posted, and follow the single notification's PendingIntent to the screen it
 * opens; tapShows then builds that screen and waits for its text. The cases are item, quiz and
 * general modes, two quiz pushes in a row, the AppSettings off switch, unknown modes or item
 * types, and a payload without its notification entry.
 */
package com.rendarex.islamicfiqh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.activity.QuizActivity;
import com.rendarex.islamicfiqh.activity.SplashActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.fcm.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J62-J64: a push becomes a notification that opens its screen; J11 silences them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JSON sent under the "notification" key of nearly every payload; only
     * pushWithoutItsNotificationEntryPostsNothing leaves it out.
     */
    private static final String TEXT = "{\"title\":\"New\",\"body\":\"Open it\"}";

    /**
     * Application context, whose NotificationManager is the one posted() reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A data payload from its key/value pairs. */
    private static Map<String, String> data(String... pairs) {
        Map<String, String> data = new HashMap<>();
        // Arguments alternate key, value: data("mode", "quiz", "item_id", "1") gives {mode=quiz,
        // item_id=1}. With an odd count, pairs[i + 1] reads past the end and throws.
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        return data;
    }

    private void receive(Map<String, String> data, RemoteMessage.Notification notification) {
        // A fresh service for each call receives the RemoteMessage directly through
        // onMessageReceived. Its notification part is null for data-only pushes.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("sender", data, notification));
    }

    private List<Notification> posted() {
        // Everything posted through the application's manager, so notifications from separate
        // receive calls in one test build up in this list.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The intent the only posted notification starts when tapped, which opens the given screen. */
    private Intent tapped(Class<?> screen) {
        // Fails unless exactly one notification is posted, before any intent is read.
        assertEquals(1, posted().size());
        // The PendingIntent's shadow returns the Intent it was made from, which is what a tap
        // would fire.
        Intent intent = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the only posted notification; the screen it opens comes to show text in the given view. */
    private void tapShows(Class<? extends Activity> screen, int view, String text) {
        // Builds the screen with that same intent, so it gets the push's extras as a tap would
        // deliver them.
        TextView shown = Robolectric.buildActivity(screen, tapped(screen)).setup().get().findViewById(view);
        // The text fills in after loading, so the check waits on it instead of asserting at once.
        TestBackend.await(() -> text.equals(shown.getText().toString()));
    }

    @Test
    public void itemPushOpensItsDetails() {
        TestBackend.start();
        // This push arrives as Intent extras through startCommand rather than as a RemoteMessage.
        // It exercises the service's start path: item_type "books" with item_id "4" must lead to
        // BookDetailsActivity.
        Intent push = new Intent(context, MyFirebaseMessagingService.class)
                .putExtra("mode", "item").putExtra("item_type", "books").putExtra("item_id", "4")
                .putExtra("notification", TEXT);
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        tapShows(BookDetailsActivity.class, R.id.Name_textView, "Purification: Book");
    }

    @Test
    public void quizPushOpensTheQuiz() throws Exception {
        TestBackend.logIn(context);
        receive(data("mode", "quiz", "item_id", "1", "notification", TEXT), null);
        tapShows(QuizActivity.class, R.id.mQuizTitleTextView, "Weekly quiz: fasting");
    }

    @Test
    public void twoPushesBeforeATapEachOpenTheirOwnQuiz() {
        // Keeps a reference to the first notification before the second push arrives.
        receive(data("mode", "quiz", "item_id", "3", "notification", TEXT), null);
        Notification first = posted().get(0);
        receive(data("mode", "quiz", "item_id", "4", "notification", TEXT), null);
        // tapped() still finds a single posted notification, so the second replaced the first in
        // the list. Its intent carries item_id "4" as the int extra quiz_id 4.
        assertEquals(4, tapped(QuizActivity.class).getIntExtra("quiz_id", 0));
        // The replaced notification's intent must still hold quiz_id 3, so the two pending intents
        // must stay distinct.
        assertEquals(3, shadowOf(first.contentIntent).getSavedIntent().getIntExtra("quiz_id", 0));
    }

    @Test
    public void generalPushOpensTheApp() {
        receive(data("mode", "general", "notification", TEXT), null);
        // Only checks that the splash screen builds from the tapped intent without throwing.
        Robolectric.buildActivity(SplashActivity.class, tapped(SplashActivity.class)).setup();
    }

    @Test
    public void nothingIsPostedWhileNotificationsAreOff() {
        AppSettings.setNotificationState(context, false);
        // A notification part is passed as well, so neither the data path nor the notification
        // part may post while the setting is off.
        receive(data("mode", "general", "notification", TEXT), new RemoteMessage.Notification("Open it"));
        assertEquals(0, posted().size());
    }

    @Test
    public void unknownModeOrItemTypePostsNothing() {
        receive(data("mode", "offer", "item_id", "1", "notification", TEXT), null);
        receive(data("mode", "item", "item_type", "lessons", "item_id", "1", "notification", TEXT), null);
        // A single count after both calls covers the "offer" mode and the "lessons" item type.
        assertEquals(0, posted().size());
    }

    @Test
    public void pushWithoutItsNotificationEntryPostsNothing() {
        // Mode is present, but the "notification" entry is missing.
        receive(data("mode", "general"), null);
        assertEquals(0, posted().size());
    }
}
