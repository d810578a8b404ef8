/*
 * Tests for the item details screens, each opened as a user opens it. open() builds a section
 * list, tapFirstRow() taps its first row, and build() turns the started intent into whichever
 * activity it names. The static helpers are package-visible for other tests to reuse. The checks
 * cover texts, fonts read through ShadowTypeface, the WebView's last URL, started and chooser
 * intents, popup menu entries, favourites kept by the backend, and loading hidden when a request
 * fails.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.AccountTest.string;
import static com.rendarex.islamicfiqh.LearningTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.rendarex.islamicfiqh.activity.AboutAuthorActivity;
import com.rendarex.islamicfiqh.activity.AppDetailsActivity;
import com.rendarex.islamicfiqh.activity.AppsActivity;
import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.ArticlesActivity;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.activity.BooksActivity;
import com.rendarex.islamicfiqh.activity.CardsActivity;
import com.rendarex.islamicfiqh.activity.CardsDetailsActivity;
import com.rendarex.islamicfiqh.activity.DescriptionActivity;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.activity.VideosActivity;
import com.rendarex.islamicfiqh.component.CenterZoomLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;

/** J24-J34: the item details screens, each opened from its section list as a user does. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailsTest {

    /**
     * Starts the backend and returns the base URL it publishes as a system property, so expected
     * links are written as base() + path, for example base() + "files/book-4.txt".
     */
    static String base() {
        TestBackend.start();
        return System.getProperty(BackendServer.PROPERTY);
    }

    /** Opens a section list, taps its first row and builds the details screen it starts. */
    static Activity open(Class<? extends Activity> list) {
        // The backend is started before the list is built, so the list's first request reaches it.
        TestBackend.start();
        return tapFirstRow(Robolectric.buildActivity(list).setup().get());
    }

    static Activity tapFirstRow(Activity screen) {
        RecyclerView rows = screen.findViewById(R.id.listview);
        // Waits until the adapter has rows, then lays the list out so getChildAt(0) exists; the
        // tap goes to the row's title view.
        TestBackend.await(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.title_textView).performClick();
        // The row's tap only queues an intent, so the details screen is built here from that
        // intent.
        return build(shadowOf(screen).getNextStartedActivity());
    }

    static Activity build(Intent intent) {
        try {
            // The intent's component names the screen to build, so one helper serves every details
            // class.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so callers need no throws clause and the test fails with the
            // cause attached.
            throw new AssertionError(e);
        }
    }

    static void assertFont(String font, Activity activity, int id) {
        Typeface typeface = ((TextView) activity.findViewById(id)).getTypeface();
        // The shadow records the family as the asset path, so the expected name is "fonts/" plus
        // the file name.
        assertEquals("fonts/" + font, ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName());
    }

    /** Taps the view with this id (TestBackend.click). */
    static void click(Activity activity, int id) {
        TestBackend.click(activity.findViewById(id));
    }

    /** Opens the screen's popup menu and taps the entry with this id. */
    static void chooseFromMenu(Activity activity, int itemId) {
        click(activity, R.id.mMenu_imageView);
        // The popup's content is either the ListView itself or a group whose first child is that
        // list.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(0));
        // Entries are matched by menu item id, not by position; performItemClick() is given a null
        // view, and the test fails if no entry has the id.
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == itemId) {
                list.performItemClick(null, i, itemId);
                return;
            }
        }
        fail("no menu entry " + itemId);
    }

    /** The text the app shared through the chooser it started. */
    static String shared(Activity activity) {
        // The app shares through a chooser, and the text is read from the intent the chooser
        // wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** J24, with the fonts the article screen sets in init(). */
    @Test
    public void articleShowsItsDescriptionAndPage() {
        Activity article = open(ArticlesActivity.class);
        assertEquals("Purification: Article", text(article, R.id.Name_textView));
        assertFont("Lato-Regular.ttf", article, R.id.Name_textView);
        assertEquals(base() + "files/article-1.html",
                shadowOf((WebView) article.findViewById(R.id.mArticleWebView)).getLastLoadedUrl());
        TextView description = article.findViewById(R.id.description_textView);
        // Read more lifts the line limit and turns the link into read less; a second tap restores
        // 3 lines and read more.
        article.findViewById(R.id.moreDesc_textView).performClick();
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
        assertEquals(string(R.string.readLess), text(article, R.id.moreDesc_textView));
        article.findViewById(R.id.moreDesc_textView).performClick();
        assertEquals(3, description.getMaxLines());
        assertEquals(string(R.string.readMore), text(article, R.id.moreDesc_textView));
    }

    /** J25: cover, author, description and read now. */
    @Test
    public void bookShowsItsAuthorAndOpensItsLink() {
        Activity book = open(BooksActivity.class);
        assertEquals("Purification: Book", text(book, R.id.Name_textView));
        assertEquals("Ahmad Hassan", text(book, R.id.authorName_textView));
        assertEquals("Chapters on purification.", text(book, R.id.description_textView).trim());
        assertFont("Lato-Light.ttf", book, R.id.authorName_textView);
        book.findViewById(R.id.mReadNowLayout).performClick();
        Intent read = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, read.getAction());
        // Read now opens the book's file at the backend's URL with ACTION_VIEW.
        assertEquals(base() + "files/book-4.txt", read.getDataString());
    }

    /** J25: read now on a book that came without a books url opens nothing. */
    @Test
    public void bookWithoutItsLinkOpensNothing() {
        TestBackend.start();
        // The item is passed as JSON in the intent, so no list is involved; its books data has
        // content but no link.
        Activity book = build(new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class).putExtra("item data",
                "{\"id\":5,\"title\":\"Prayer\",\"item_type\":\"books\",\"books\":{\"data\":{\"content\":\"Chapters\"}}}"));
        click(book, R.id.mReadNowLayout);
        assertNull(shadowOf(book).getNextStartedActivity());
    }

    /** J27 and J31 (share from the button). */
    @Test
    public void videoPlaysTheIdFromItsLinkAndSharesItsLink() {
        Activity video = open(VideosActivity.class);
        assertEquals("Purification: Video", text(video, R.id.title_textView));
        assertFont("Lato-Light.ttf", video, R.id.time_textView);
        // Playing shows the video layout and hides the top container.
        click(video, R.id.mPlayButton);
        assertEquals(View.VISIBLE, video.findViewById(R.id.mVideoLayout).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.topContainer_rl).getVisibility());
        // The fragment's view is read as a TextView, and its text is the id taken from the video's
        // link.
        assertEquals("dQw4w9WgXcQ", ((TextView) ((VideoDetailsActivity) video).getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment).getView()).getText().toString());
        video.findViewById(R.id.mShareLayout).performClick();
        // The shared text is the title, a newline, then the video's backend URL.
        assertEquals("Purification: Video\n" + base() + "videos/10", shared(video));
    }

    /** J29. */
    @Test
    public void appShowsScreenshotsAndOpensItsStores() {
        Activity app = open(AppsActivity.class);
        RecyclerView related = app.findViewById(R.id.listview);
        // The carousel is rebuilt with the screenshots when the related items arrive.
        TestBackend.await(() -> related.getAdapter().getItemCount() > 0);
        RecyclerView screenshots = app.findViewById(R.id.horizontal_listview);
        // The two screenshots fill the carousel, and a 1000-wide layout shows both as children.
        assertEquals(2, screenshots.getAdapter().getItemCount());
        assertTrue(screenshots.getLayoutManager() instanceof CenterZoomLayoutManager);
        screenshots.measure(0, 0);
        screenshots.layout(0, 0, 1000, 800);
        assertEquals(2, screenshots.getChildCount());
        int[] stores = {R.id.android_imageView, R.id.apple_imageView, R.id.windows_imageView};
        String[] links = {"https://play.google.com/store/apps/details?id=org.example.purification",
                "https://apps.apple.com/app/purification", "https://apps.microsoft.com/detail/purification"};
        // stores[i] and links[i] pair by index: each store icon opens its own link.
        for (int i = 0; i < stores.length; i++) {
            app.findViewById(stores[i]).performClick();
            assertEquals(links[i], shadowOf(app).getNextStartedActivity().getDataString());
        }
    }

    /** J34. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the text's lines
    public void viewMoreOpensTheWholeDescription() {
        AppDetailsActivity app = (AppDetailsActivity) open(AppsActivity.class);
        TextView description = app.findViewById(R.id.description_textView);
        // With native graphics the description is measured and, once truncated, becomes a Spanned
        // holding a ClickableSpan; the span's onClick() is called directly.
        TestBackend.await(() -> description.getText() instanceof Spanned
                && ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class).length > 0);
        ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class)[0].onClick(description);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
        Activity whole = build(intent);
        assertEquals("Purification: App", text(whole, R.id.title_textView));
        // The description screen shows the app's title and the whole text, through to its last
        // sentence.
        assertTrue(text(whole, R.id.desc_textView).endsWith("short questions to check what was learnt."));
    }

    /** J30: add from the button, remove from the popup menu. */
    @Test
    public void favouriteFollowsTheBackend() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        Activity article = open(ArticlesActivity.class);
        // The starting like count, so the add and the removal can each be checked against it.
        int likes = Integer.parseInt(text(article, R.id.like_textView));
        article.findViewById(R.id.mFavouriteLayout).performClick();
        TestBackend.await(() -> string(R.string.addedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        // Adding raises the count by one and switches the button to remove.
        assertEquals("" + (likes + 1), text(article, R.id.like_textView));
        assertEquals(string(R.string.removeFromFavourite), text(article, R.id.mFavouriteTextView));

        // The backend keeps it: the item fetched by id comes back liked, with the new count.
        Activity again = build(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity.class)
                .putExtra("item_id", 1));
        TestBackend.await(() -> text(again, R.id.Name_textView).length() > 0);
        assertEquals(string(R.string.removeFromFavourite), text(again, R.id.mFavouriteTextView));
        assertEquals("" + (likes + 1), text(again, R.id.like_textView));

        // Removal goes through the popup menu entry, which brings back the original count and
        // label.
        chooseFromMenu(article, R.id.action_add_to_Favourite);
        TestBackend.await(() -> string(R.string.removedSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("" + likes, text(article, R.id.like_textView));
        assertEquals(string(R.string.addToFavourite), text(article, R.id.mFavouriteTextView));
    }

    /** J30 logged out: the button shows the loginFirst dialog, the popup menu its toast. */
    @Test
    public void loggedOutFavouriteAsksToLogIn() {
        // This test does not log in, so open() leaves the user logged out.
        Activity card = open(CardsActivity.class);
        card.findViewById(R.id.mFavouriteLayout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.loginFirst), shadowOf(dialog).getMessage().toString());
        chooseFromMenu(card, R.id.action_add_to_Favourite);
        assertEquals(string(R.string.loginFirst), ShadowToast.getTextOfLatestToast());
        // Neither path changes the favourite label.
        assertEquals(string(R.string.addToFavourite), text(card, R.id.mFavouriteTextView));
    }

    /** J32. */
    @Test
    public void relatedItemOpensItsDetails() {
        Activity article = open(ArticlesActivity.class);
        RecyclerView related = article.findViewById(R.id.listview);
        // The article has two related items, and their heading is shown.
        TestBackend.await(() -> related.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, article.findViewById(R.id.similarItems_textView).getVisibility());
        related.measure(0, 0);
        related.layout(0, 0, 1000, 2000);
        String title = ((TextView) related.getChildAt(0).findViewById(R.id.title_textView)).getText().toString();
        // The article screen's own listview is the related list, so tapFirstRow() opens the first
        // related item.
        Activity next = tapFirstRow(article);
        assertTrue(next instanceof ArticleDetailsActivity);
        assertEquals(title, text(next, R.id.Name_textView));
    }

    /** J33 from the book screen. */
    @Test
    public void aboutAuthorShowsAndSharesTheAuthor() {
        Activity book = open(BooksActivity.class);
        book.findViewById(R.id.authorMore_textView).performClick();
        Intent intent = shadowOf(book).getNextStartedActivity();
        assertEquals(AboutAuthorActivity.class.getName(), intent.getComponent().getClassName());
        Activity author = build(intent);
        // The author's details arrive from the backend, so the website is awaited.
        TestBackend.await(() -> text(author, R.id.authorWebsite_textView).length() > 0);
        assertEquals("Ahmad Hassan", text(author, R.id.authorName_textView));
        assertEquals("https://example.org/ahmad-hassan", text(author, R.id.authorWebsite_textView));
        author.findViewById(R.id.shareAuthor_textView).performClick();
        assertEquals("Ahmad Hassan\nTeacher of fiqh and its principles.\nhttps://sharedpages.example/en/authors/1",
                shared(author));
    }

    /** J32/J33: a failed related-items or author request hides the loading image or dialog. */
    @Test
    public void failedRequestsHideTheirLoading() {
        TestBackend.start();
        Activity articles = Robolectric.buildActivity(ArticlesActivity.class).setup().get();
        // The list loads online and only the tap and the details build run offline, so the
        // related-items request fails.
        Activity article = TestBackend.offline(() -> tapFirstRow(articles));
        assertEquals(View.GONE, article.findViewById(R.id.loading_imageView).getVisibility());

        Activity book = open(BooksActivity.class);
        book.findViewById(R.id.authorMore_textView).performClick();
        // The author screen is built offline; its loading dialog must not stay showing.
        TestBackend.offline(() -> build(shadowOf(book).getNextStartedActivity()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opening by id: "item data" without its type's data, and "item_id", fetch GET items/{id}. */
    @Test
    public void itemWithoutItsTypeDataIsFetchedById() {
        TestBackend.start();
        // The JSON has no books data, so the screen fetches item 5 by id to get the author,
        // description and related items.
        Activity book = build(new Intent(RuntimeEnvironment.getApplication(), BookDetailsActivity.class)
                .putExtra("item data", "{\"id\":5,\"title\":\"Prayer\",\"item_type\":\"books\"}"));
        TestBackend.await(() -> text(book, R.id.authorName_textView).length() > 0);
        assertEquals("Prayer: Book", text(book, R.id.Name_textView));
        assertEquals("Chapters on prayer.", text(book, R.id.description_textView).trim());
        RecyclerView related = book.findViewById(R.id.listview);
        TestBackend.await(() -> related.getAdapter().getItemCount() == 2);

        // With only "item_id", card 14 is fetched in full.
        Activity card = build(new Intent(RuntimeEnvironment.getApplication(), CardsDetailsActivity.class)
                .putExtra("item_id", 14));
        TestBackend.await(() -> text(card, R.id.title_textView).length() > 0);
        assertEquals("Prayer: Card", text(card, R.id.title_textView));
        assertEquals("The essentials of prayer on one card.", text(card, R.id.description_textView));
    }
}
