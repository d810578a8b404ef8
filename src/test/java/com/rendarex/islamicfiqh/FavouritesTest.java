/*
 * Tests for the Favourites screen against the test backend. Favourites are added directly through
 * the app's ApiInterface using the saved token, blocking on each call. Favourites is then opened
 * from the main menu, and its two lists are read from items_frame and lessons_frame. Each removal
 * is checked twice: in the screen's list, and by counting that type's favourites on the server.
 */
package com.rendarex.islamicfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.FavouritesActivity;
import com.rendarex.islamicfiqh.activity.LessonActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J60/J61: the main menu's Favourites shows the user's favourite items and lessons. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * The application context supplies the saved token and the expected strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ApiInterface api() {
        // A new interface is built on each call, from the app's own client and base URL.
        return ApiClient.getClient(ApiClient.BASE_URL).create(ApiInterface.class);
    }

    /** Favours the given type's ids, in order, through the app's API. */
    private void favour(String type, int... ids) {
        for (int id : ids) {
            // blockingFirst() waits for each response, so every favourite exists, in the order
            // given, before the screen is opened.
            api().addItemToFavourite(id, AppSettings.getAuthorizationToken(context), type, "en").blockingFirst();
        }
    }

    private int onServer(String type) {
        // Counts the "data" list in the first page of up to 100 favourites of this type. "items"
        // covers books, audios, videos, articles and cards, so after twelve are added and one
        // removed it returns 11.
        return ((List<?>) api().getFavouriteItems(100, type, 1, AppSettings.getAuthorizationToken(context), "en")
                .blockingFirst().body().get("data")).size();
    }

    /** Opens Favourites from the main menu. */
    private Activity openFavourites() {
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The click queues the intent for Favourites, and the screen is built from that intent so
        // its extras match what the menu sends.
        menu.findViewById(R.id.menu_favourites).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(FavouritesActivity.class, intent).setup().get();
    }

    /** The list in the given frame, laid out, once it shows count rows. */
    private RecyclerView list(Activity activity, int frame, int count) {
        RecyclerView list = activity.findViewById(frame).findViewById(R.id.listview);
        // Each poll measures the list and lays it out 20000 pixels high, so
        // findViewHolderForAdapterPosition() finds rows once the adapter count matches.
        TestBackend.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 20000);
            return list.getAdapter().getItemCount() == count;
        });
        return list;
    }

    private String text(RecyclerView list, int row, int view) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(view)).getText().toString();
    }

    /** Taps a row; returns the intent it started, which opens the given screen. */
    private Intent open(Activity favourites, RecyclerView list, int row, Class<?> screen) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the first row's remove button; the list and the server keep left favourites of the type. */
    private void removeFirst(Activity favourites, int frame, int button, int left, String type) {
        // Waits for left + 1 rows, taps the first row's button, waits for the list to shrink to
        // left rows, and then checks the server agrees. For example, 12 rows become 11 and
        // onServer("items") returns 11.
        list(favourites, frame, left + 1).findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        list(favourites, frame, left);
        assertEquals(left, onServer(type));
    }

    @Test
    public void favouriteItemsPageOpenAndRemove() throws Exception {
        TestBackend.logIn(context);
        favour("books", 4, 5, 6);
        favour("audios", 7, 8, 9);
        favour("videos", 10, 11, 12);
        favour("articles", 2, 3, 1);
        Activity favourites = openFavourites();
        RecyclerView items = list(favourites, R.id.items_frame, 12);
        // After articles 2, 3 and 1 are favoured last, this list's first row is the article titled
        // "Purification: Article".
        assertEquals("Purification: Article", text(items, 0, R.id.title_textView));

        Intent intent = open(favourites, items, 0, ArticleDetailsActivity.class);
        Activity details = Robolectric.buildActivity(ArticleDetailsActivity.class, intent).setup().get();
        TextView favourite = details.findViewById(R.id.mFavouriteTextView);
        // The article opened from Favourites shows remove-from-favourite once the backend confirms
        // it is a favourite.
        TestBackend.await(() -> context.getString(R.string.removeFromFavourite).equals(favourite.getText().toString()));

        removeFirst(favourites, R.id.items_frame, R.id.mUnFavouriteTextView, 11, "items");
    }

    @Test
    public void favouriteLessonsOpenAndRemove() throws Exception {
        TestBackend.logIn(context);
        favour("lessons", 1, 3);
        Activity favourites = openFavourites();
        RecyclerView lessons = list(favourites, R.id.lessons_frame, 2);
        // The row title ends with the lesson name, after whatever text comes before it.
        assertTrue(text(lessons, 1, R.id.mTitleTextView).endsWith("Water and its kinds"));

        // Row 1 is lesson 1, the first of the two favoured, and its intent carries that id.
        assertEquals(1, open(favourites, lessons, 1, LessonActivity.class).getIntExtra("lesson id", 0));
        removeFirst(favourites, R.id.lessons_frame, R.id.mAddToFavourite, 1, "lessons");
    }

    @Test
    public void removingTheLastFavouriteEmptiesTheList() throws Exception {
        TestBackend.logIn(context);
        favour("cards", 13);
        // A single favoured card counts as an item, so removing it leaves the items list and the
        // server with 0.
        removeFirst(openFavourites(), R.id.items_frame, R.id.mUnFavouriteTextView, 0, "items");
    }

    private static int loading(Activity favourites, int frame) {
        return favourites.findViewById(frame).findViewById(R.id.loading_imageView).getVisibility();
    }

    @Test
    public void failedRequestsHideTheLoadingImage() throws Exception {
        TestBackend.logIn(context);
        favour("lessons", 1);
        Activity favourites = openFavourites();
        RecyclerView lessons = list(favourites, R.id.lessons_frame, 1);
        // The remove request is made with the backend unreachable; the failure must still hide the
        // lessons frame's loading image.
        TestBackend.offline(() -> TestBackend.click(lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mAddToFavourite)));
        assertEquals(View.GONE, loading(favourites, R.id.lessons_frame));

        // Both lists' loads fail when the whole screen is opened offline, and neither frame keeps
        // its loading image.
        Activity offline = TestBackend.offline(this::openFavourites);
        assertEquals(View.GONE, loading(offline, R.id.items_frame));
        assertEquals(View.GONE, loading(offline, R.id.lessons_frame));
    }

    @Test
    public void loggedOutGetsTheLoginMessage() {
        // The backend is started without logging in, so there is no token.
        TestBackend.start();
        Activity favourites = openFavourites();
        TestBackend.await(() -> context.getString(R.string.loginFirst).equals(ShadowToast.getTextOfLatestToast()));
        // The sum is 0 only if both lists are empty.
        assertEquals(0, list(favourites, R.id.items_frame, 0).getAdapter().getItemCount()
                + list(favourites, R.id.lessons_frame, 0).getAdapter().getItemCount());
    }
}
