/*
 * Exercises the library hub and its six section screens against the test backend, which is started
 * before each test. Screens are reached the way a user would: menu to library to a section tile,
 * with each hop read back through LearningTest.next. loaded waits until a list's adapter holds an
 * exact number of rows, then lays the list out so rows can be read and clicked. Failure tests
 * switch the active network through the connectivity shadow or wrap a step in TestBackend.offline.
 * The search dialog is found by its fragment tag and drives section choice, query text and
 * validation.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.LearningTest.next;
import static com.rendarex.islamicfiqh.LearningTest.started;
import static com.rendarex.islamicfiqh.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;

import com.google.gson.JsonParser;
import com.rendarex.islamicfiqh.activity.AppDetailsActivity;
import com.rendarex.islamicfiqh.activity.AppsActivity;
import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.ArticlesActivity;
import com.rendarex.islamicfiqh.activity.AudiosActivity;
import com.rendarex.islamicfiqh.activity.AudiosDetailsActivity;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.activity.BooksActivity;
import com.rendarex.islamicfiqh.activity.CardsActivity;
import com.rendarex.islamicfiqh.activity.CardsDetailsActivity;
import com.rendarex.islamicfiqh.activity.LibraryActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.activity.SearchActivity;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.activity.VideosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J14-J23: the library hub, its six section lists, the filter bar and the library search. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() {
        // Starting the backend before every test means each screen here loads its rows from it.
        TestBackend.start();
    }

    private static LibraryActivity library() {
        // Goes through the menu's library entry instead of building LibraryActivity directly, so
        // the path from the menu is covered as well.
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_library).performClick();
        return next(menu, LibraryActivity.class);
    }

    /**
     * Clicks a tile on a fresh library screen and builds the section that tile opens.
     */
    private static <T extends Activity> T section(int tile, Class<T> cls) {
        LibraryActivity library = library();
        click(library.findViewById(tile));
        return next(library, cls);
    }

    /** The list once the backend's rows are in, laid out so its rows are bound. */
    private static RecyclerView loaded(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Waiting for an exact count keeps a partial load from passing. measure(0, 0) passes
        // unspecified specs, and layout then gives the list 1000 by 2000 pixels to bind rows into.
        TestBackend.await(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Reads the title of the row at that child index, so the list must already be laid out.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title_textView)).getText().toString();
    }

    /** J15-J20: a section shows the backend's rows and its popular strip; a row opens its details. */
    private static void showsSection(int tile, Class<? extends Activity> cls, String first, Class<?> details) {
        Activity section = section(tile, cls);
        // The horizontal popular strip must hold 3 rows, like the main list.
        RecyclerView list = loaded(section, R.id.listview, 3);
        loaded(section, R.id.horizontal_listview, 3);
        assertEquals(first, title(list, 0));
        click(list.getChildAt(0).findViewById(R.id.title_textView));
        // The row passes its item as JSON under item data, and that JSON's title field must equal
        // the title the row shows.
        String item = started(section, details).getStringExtra("item data");
        assertEquals(first, JsonParser.parseString(item).getAsJsonObject().get("title").getAsString());
    }

    /** Sets the active network; returns the one before. */
    private static NetworkInfo setNetwork(NetworkInfo network) {
        // Passing null leaves the shadow with no active network, which the section screens treat
        // as offline; callers keep the returned value to restore it afterwards.
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(network);
        return before;
    }

    /** Opens the search dialog from this screen's search icon. */
    private static View searchDialog(FragmentActivity activity) {
        click(activity.findViewById(R.id.search_imageView));
        // The dialog is added under the tag search, and its view is read right after the click, so
        // the fragment must already be attached by then.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("search")).getView();
    }

    /**
     * The dialog's search button starts SearchActivity from the screen that opened the dialog, so
     * the Intent is read from that screen.
     */
    private static Activity searchFor(Activity from, View dialog, String text) {
        ((EditText) dialog.findViewById(R.id.search_editText)).setText(text);
        click(dialog.findViewById(R.id.mSearchLnr));
        return next(from, SearchActivity.class);
    }

    @Test
    public void hubOpensItsSectionsSearchAndMenu() {
        LibraryActivity library = library();
        // tiles and screens pair by index; the last tile is the menu icon, which opens
        // MenuActivity.
        int[] tiles = {R.id.articles_lay, R.id.books_lay, R.id.audios_lay, R.id.videos_lay, R.id.cards_lay,
                R.id.apps_lay, R.id.menu_imageView};
        Class<?>[] screens = {ArticlesActivity.class, BooksActivity.class, AudiosActivity.class,
                VideosActivity.class, CardsActivity.class, AppsActivity.class, MenuActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(library.findViewById(tiles[i]));
            started(library, screens[i]);
        }
        // From the hub the section spinner lists 7 entries and stays enabled, unlike a section
        // screen, where it is preset and locked.
        Spinner sections = searchDialog(library).findViewById(R.id.section_spinner);
        assertEquals(7, sections.getCount());
        assertTrue(sections.isEnabled());
    }

    @Test
    public void articles() {
        showsSection(R.id.articles_lay, ArticlesActivity.class, "Purification: Article", ArticleDetailsActivity.class);
    }

    @Test
    public void books() {
        showsSection(R.id.books_lay, BooksActivity.class, "Purification: Book", BookDetailsActivity.class);
    }

    @Test
    public void audios() {
        showsSection(R.id.audios_lay, AudiosActivity.class, "Purification: Lecture", AudiosDetailsActivity.class);
    }

    @Test
    public void videos() {
        showsSection(R.id.videos_lay, VideosActivity.class, "Purification: Video", VideoDetailsActivity.class);
    }

    @Test
    public void cards() {
        showsSection(R.id.cards_lay, CardsActivity.class, "Purification: Card", CardsDetailsActivity.class);
    }

    @Test
    public void apps() {
        showsSection(R.id.apps_lay, AppsActivity.class, "Purification: App", AppDetailsActivity.class);
    }

    private static long picassoDispatchers() {
        // Counts the live threads named Picasso-Dispatcher across the whole JVM; a newly built
        // Picasso would add one to this count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    /** The rows' images load through one Picasso, so a list opened again starts no more of its threads. */
    @Test
    public void aListOpenedAgainStartsNoMoreImageThreads() {
        loaded(section(R.id.books_lay, BooksActivity.class), R.id.listview, 3);
        long dispatchers = picassoDispatchers();
        loaded(section(R.id.books_lay, BooksActivity.class), R.id.listview, 3);
        assertEquals(dispatchers, picassoDispatchers());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilOneIsEmpty() {
        ArticlesActivity articles = section(R.id.articles_lay, ArticlesActivity.class);
        View loading = articles.findViewById(R.id.loading_imageView);
        // Laying out binds the last row, which asks for page 2; the backend's 3 articles fit on page 1.
        RecyclerView list = loaded(articles, R.id.listview, 3);
        // Right after the rows bind, the loading image is visible for the page 2 request. It hides
        // once that page comes back empty, and the count stays at 3.
        assertEquals(View.VISIBLE, loading.getVisibility());
        TestBackend.await(() -> loading.getVisibility() == View.GONE);
        assertEquals(3, list.getAdapter().getItemCount());
        // After the empty page, reaching the end again asks for nothing.
        list.getAdapter().notifyDataSetChanged();
        // notifyDataSetChanged makes every row, the last included, bind again on this layout, yet
        // the loading image stays GONE.
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void aFailedListRequestHidesTheLoadingImage() {
        // The section opens while the backend is unreachable, and the loading image must still end
        // up hidden.
        BooksActivity books = TestBackend.offline(() -> section(R.id.books_lay, BooksActivity.class));
        assertEquals(View.GONE, books.findViewById(R.id.loading_imageView).getVisibility());
    }

    @Test
    public void offlineShowsTheErrorViewAndTryAgainReloads() {
        // There is no active network before the section opens, so the error view shows; try again
        // while still offline keeps it showing.
        NetworkInfo online = setNetwork(null);
        BooksActivity books = section(R.id.books_lay, BooksActivity.class);
        View error = books.findViewById(R.id.errorView);
        assertEquals(View.VISIBLE, error.getVisibility());
        click(books.findViewById(R.id.tryAgainBtn));
        assertEquals(View.VISIBLE, error.getVisibility());
        // Once the network is back, try again hides the error view and the list loads its 3 rows.
        setNetwork(online);
        click(books.findViewById(R.id.tryAgainBtn));
        assertEquals(View.GONE, error.getVisibility());
        loaded(books, R.id.listview, 3);
    }

    @Test
    public void connectivityEventsShowTheStatusAndReloadAfterAnOfflineStart() {
        NetworkInfo online = setNetwork(null);
        VideosActivity videos = section(R.id.videos_lay, VideosActivity.class);
        View status = videos.findViewById(R.id.status);
        // The screen reacts to the connectivity broadcast. Offline it shows the status view; back
        // online it hides that view and the error view from the failed first load, then loads the
        // list.
        videos.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.await(() -> true);
        assertEquals(View.VISIBLE, status.getVisibility());
        setNetwork(online);
        videos.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestBackend.await(() -> true);
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(View.GONE, videos.findViewById(R.id.errorView).getVisibility());
        loaded(videos, R.id.listview, 3);
    }

    @Test
    public void theSearchBarFiltersTheListAndRemembersTheQuery() {
        AudiosActivity audios = section(R.id.audios_lay, AudiosActivity.class);
        loaded(audios, R.id.listview, 3);
        FloatingSearchView bar = audios.findViewById(R.id.floating_search_view);
        // The bar must have focus before the typed text and the Enter key-up count as a search.
        bar.setSearchFocused(true);
        EditText input = audios.findViewById(R.id.search_bar_text);
        input.setText("prayer");
        // Submitting prayer reloads the list down to the single matching row.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = loaded(audios, R.id.listview, 1);
        assertEquals("Prayer: Lecture", title(list, 0));
        // Back in the bar, the history suggests the query.
        bar.setSearchFocused(true);
        // The suggestion row's body text is the query just submitted.
        RecyclerView suggestions = loaded(audios, R.id.suggestions_list, 1);
        assertEquals("prayer", ((TextView) suggestions.getChildAt(0).findViewById(R.id.body)).getText().toString());
    }

    @Test
    public void libraryPicksASectionAndFindsAnItemByTitle() {
        LibraryActivity library = library();
        View dialog = searchDialog(library);
        ((Spinner) dialog.findViewById(R.id.section_spinner)).setSelection(2);
        Activity results = searchFor(library, dialog, "prayer");
        RecyclerView list = loaded(results, R.id.mSearchResultRv, 1);
        assertEquals("Prayer: Book", title(list, 0));
        click(list.getChildAt(0));
        assertEquals(5, started(results, BookDetailsActivity.class).getIntExtra("item_id", 0));
    }

    @Test
    public void aSectionSearchesItsOwnItems() {
        CardsActivity cards = section(R.id.cards_lay, CardsActivity.class);
        View dialog = searchDialog(cards);
        Spinner sections = dialog.findViewById(R.id.section_spinner);
        // Opened from the cards screen, the spinner is preset to cards and disabled, so only cards
        // are searched; the fasting match opens with item_id 15.
        assertEquals("cards", sections.getSelectedItem());
        assertFalse(sections.isEnabled());
        Activity results = searchFor(cards, dialog, "fasting");
        RecyclerView list = loaded(results, R.id.mSearchResultRv, 1);
        click(list.getChildAt(0));
        assertEquals(15, started(results, CardsDetailsActivity.class).getIntExtra("item_id", 0));
    }

    @Test
    public void theDialogRefusesNoSectionAndEmptyText() {
        LibraryActivity library = library();
        View dialog = searchDialog(library);
        EditText text = dialog.findViewById(R.id.search_editText);
        text.setText("prayer");
        click(dialog.findViewById(R.id.mSearchLnr));
        // With text but no section picked, the dialog refuses with the empty_section toast.
        assertEquals(library.getString(R.string.empty_section), ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.section_spinner)).setSelection(1);
        text.setText("");
        click(dialog.findViewById(R.id.mSearchLnr));
        // With a section picked but empty text, the error goes on the text field instead of a
        // toast, and no search screen starts.
        assertEquals(library.getString(R.string.empty_search), text.getError().toString());
        assertNull(shadowOf(library).getNextStartedActivity());
    }
    /** BaseDialog sizes each dialog, whatever its content, to 90 % of the screen's width. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void aDialogOpensAt90PercentOfTheScreenWidth() {
        // At w360dp and mdpi one dp is one pixel, so the screen is 360 px wide and 90 % of that is
        // 324.
        assertEquals(324, searchDialog(library()).getRootView().getWidth());
    }
}
