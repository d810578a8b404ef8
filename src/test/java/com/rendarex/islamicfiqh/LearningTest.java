/*
 * Walks the learning screens under Robolectric: the guide hub, level and lesson lists, exam list
 * and details, and the honor and passed-user lists. A test builds a screen and clicks a view;
 * started or next then reads the Intent the screen launched and checks its target class and
 * extras. next also builds that target from the same Intent, so the walk can continue. List
 * screens fill from the test backend, so rows waits for the adapter to hold data and lays the list
 * out before any child view is read. The static helpers are also imported by the other test
 * classes, and tests that need a user call logIn first.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.ExamActivity;
import com.rendarex.islamicfiqh.activity.ExploreActivity;
import com.rendarex.islamicfiqh.activity.GuideActivity;
import com.rendarex.islamicfiqh.activity.HonorListActivity;
import com.rendarex.islamicfiqh.activity.LessonActivity;
import com.rendarex.islamicfiqh.activity.LevelActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.activity.PassedUsersActivity;
import com.rendarex.islamicfiqh.activity.StartExamActivity;
import com.rendarex.islamicfiqh.activity.TestYourKnowledgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36-J42, J48, J49: the guide hub, levels, lessons, the exams list and details, honor list, passed users. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

    /**
     * Logs the test backend in against the application context, for screens whose content depends
     * on a signed-in user.
     */
    static void logIn() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    /** The Intent the app started from this screen, checked to open cls. */
    static Intent started(Activity from, Class<?> cls) {
        // Idling the main looper first runs any start posted to it. getNextStartedActivity then
        // consumes the Intent, so a later call sees only a later start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen the app started, with that same Intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // setup takes the new activity through create, start and resume, so its views exist when
        // this returns.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    static <T extends View> T layOut(T view) {
        // Exact 1000 by 8000 pixel specs give the list a fixed, tall size, so it creates and binds
        // rows for the items the tests read; until layout runs a list has no child views.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 8000);
        return view;
    }

    /** Waits for the list to hold rows, lays it out and returns them. */
    static ViewGroup rows(Activity a, int listId) {
        ViewGroup list = a.findViewById(listId);
        // Only RecyclerView and ExpandableListView are handled, and any other list type fails the
        // cast. The adapter is re-read on each check, so the wait ends once the backend's data has
        // arrived.
        TestBackend.await(() -> list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() > 0
                : ((ExpandableListView) list).getExpandableListAdapter().getGroupCount() > 0);
        return layOut(list);
    }

    /**
     * Reads the text of the view with that id under the given view; a view that is not a TextView
     * fails the cast.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches from the decor view, which holds the whole window's content.
        return text(a.getWindow().getDecorView(), id);
    }

    /** Opens the Guide hub, clicks its entry and builds the screen that opens. */
    static <T extends Activity> T fromGuide(int entry, Class<T> cls) {
        // Builds a fresh guide screen without going through the menu, so callers reach their
        // screen in one click.
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        click(guide.findViewById(entry));
        return next(guide, cls);
    }

    @Test
    public void guideOpensExploreExamsHonorListAndPassedUsers() throws Exception {
        logIn();
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.menu_guide).performClick();
        Activity guide = next(menu, GuideActivity.class);
        // entries and screens pair by index; both the start button and the topic library lead to
        // ExploreActivity.
        int[] entries = {R.id.mStartBtn, R.id.mTopicLibraryLayout, R.id.mExamsLayout, R.id.mHonorListLayout,
                R.id.mPassedUsersLayout};
        Class<?>[] screens = {ExploreActivity.class, ExploreActivity.class, TestYourKnowledgeActivity.class,
                HonorListActivity.class, PassedUsersActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(guide.findViewById(entries[i]));
            // started consumes each Intent, so every pass checks only the start caused by its own
            // click.
            started(guide, screens[i]);
        }
    }

    @Test
    public void guideHidesExamsWhenLoggedOut() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Without logIn, the exams entry is GONE.
        assertEquals(View.GONE, guide.findViewById(R.id.mExamsLayout).getVisibility());
    }

    @Test
    public void levelsOpenTheLevelAndTheOpenLevelsExamOnly() throws Exception {
        logIn();
        Activity explore = fromGuide(R.id.mStartBtn, ExploreActivity.class);
        ViewGroup levels = rows(explore, R.id.mLevelsListRV);
        // Two levels come back: the first is open, the second locked.
        assertEquals(2, levels.getChildCount());
        View open = levels.getChildAt(0), locked = levels.getChildAt(1);
        assertEquals("Level one: Purification", text(open, R.id.mLevelTitleTextView));
        assertEquals("0 of 2 lesson watched", text(open, R.id.mLessonsWatchedCountTextView));
        // Tapping the locked level's status icon starts nothing, while the open level's icon
        // starts its exam with id 1. Tapping the locked row itself still opens its level, with
        // level id 2, so the lock guards only the exam.
        click(locked.findViewById(R.id.mLevelStatusIcon));
        assertNull(shadowOf(explore).getNextStartedActivity());
        click(open.findViewById(R.id.mLevelStatusIcon));
        assertEquals(1, started(explore, StartExamActivity.class).getIntExtra("id", 0));
        click(locked);
        assertEquals(2, started(explore, LevelActivity.class).getIntExtra("level id", 0));
    }

    @Test
    public void levelShowsItsLessons() throws Exception {
        logIn();
        Activity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        // Clicking the first level row opens LevelActivity; its title and lessons are read once
        // its own list has loaded.
        click(rows(explore, R.id.mLevelsListRV).getChildAt(0));
        Activity level = next(explore, LevelActivity.class);
        ViewGroup lessons = rows(level, R.id.mLessonsRv);
        assertEquals("Level one: Purification", text(level, R.id.mTitleTv));
        assertEquals(2, lessons.getChildCount());
        // The second lesson's title ends with its number and name, and its item count shows 3.
        assertTrue(text(lessons.getChildAt(1), R.id.mTitleTextView).endsWith(" 2 : Ablution"));
        assertEquals("3", text(lessons.getChildAt(1), R.id.mItemsCountTextView));
    }

    private static Activity level(int id) {
        // Each call builds a new LevelActivity for the given level id. A state seen on a later
        // instance therefore came from the backend and not from an earlier screen's views.
        return Robolectric.buildActivity(LevelActivity.class, new Intent().putExtra("level id", id)).setup().get();
    }

    /** The heart of the level's first lesson, as the list shows it now. */
    private static TextView heart(Activity level) {
        // Looks the row up again on each call, so each check reads the list as it stands after any
        // rebind.
        return rows(level, R.id.mLessonsRv).getChildAt(0).findViewById(R.id.mAddToFavourite);
    }

    @Test
    public void levelsHeartAddsAndRemovesTheLessonAsFavourite() throws Exception {
        logIn();
        Activity level = level(1);
        String add = level.getString(R.string.addToFavourite), remove = level.getString(R.string.removeFromFavourite);
        assertEquals(add, heart(level).getText().toString());
        click(heart(level));
        // The label changes only after the backend answers, so the test waits for it instead of
        // checking at once.
        TestBackend.await(() -> heart(level).getText().toString().equals(remove));
        // A second screen for the same level already shows the remove label, so the favourite was
        // kept. Removing it there is then confirmed on a third screen.
        Activity again = level(1);
        assertEquals(remove, heart(again).getText().toString());
        click(heart(again));
        TestBackend.await(() -> heart(again).getText().toString().equals(add));
        assertEquals(add, heart(level(1)).getText().toString());
    }

    @Test
    public void lessonShowsItsItemsAndOpensTheirDetails() throws Exception {
        logIn();
        Activity level = level(1);
        click(rows(level, R.id.mLessonsRv).getChildAt(0));
        Activity lesson = next(level, LessonActivity.class);
        ViewGroup items = rows(lesson, R.id.mLessonItemsRv);
        assertEquals(3, items.getChildCount());
        click(items.getChildAt(0));
        // The first of the lesson's three items opens article details with item_id 1.
        assertEquals(1, started(lesson, ArticleDetailsActivity.class).getIntExtra("item_id", 0));
        click(lesson.findViewById(R.id.mBackBtn));
        // The back button finishes the lesson screen.
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void examsListOpensTheOpenExamsDetails() throws Exception {
        logIn();
        Activity exams = fromGuide(R.id.mExamsLayout, TestYourKnowledgeActivity.class);
        ViewGroup rows = rows(exams, R.id.mExamsRV);
        assertEquals(2, rows.getChildCount());
        assertEquals("4 Questions", text(rows.getChildAt(0), R.id.mQuestionsCountTextView));
        // The second exam row is locked, so clicking it starts nothing; the first row passes its
        // id and title in the Intent.
        click(rows.getChildAt(1));
        assertNull(shadowOf(exams).getNextStartedActivity());
        click(rows.getChildAt(0));
        Intent details = started(exams, StartExamActivity.class);
        assertEquals(1, details.getIntExtra("id", 0));
        assertEquals("Purification exam", details.getStringExtra("exam_title"));
    }

    @Test
    public void examDetailsShowTheExamAndStartIt() throws Exception {
        logIn();
        // Empty brief and title extras mean the title shown must come from the backend, not from
        // the Intent.
        Activity details = Robolectric.buildActivity(StartExamActivity.class, new Intent().putExtra("id", 1)
                .putExtra("exam_brief", "").putExtra("exam_title", "")).setup().get();
        // The duration fills in only once the exam details arrive, so non-empty text marks the
        // load as done.
        TestBackend.await(() -> text(details, R.id.mExamDurationTextView).length() > 0);
        assertEquals("Purification exam", text(details, R.id.mExamTitleTextView));
        assertEquals("10 Min", text(details, R.id.mExamDurationTextView));
        // The two question-type counts add up to the total shown below, 2 + 2 = 4.
        assertEquals("2", text(details, R.id.mMcqQuestionCountTextView));
        assertEquals("2", text(details, R.id.mTFQuestionCountTextView));
        assertEquals("4", text(details, R.id.mTotalQuestionsCountTextView));
        assertEquals("60 %", text(details, R.id.mSuccessPercentageTextView));
        click(details.findViewById(R.id.mStartBtn));
        assertEquals(1, started(details, ExamActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void honorListShowsUsersWithPoints() {
        // Starts the backend without logging in, since these lists show without a user.
        TestBackend.start();
        Activity honor = fromGuide(R.id.mHonorListLayout, HonorListActivity.class);
        // The honor list is an ExpandableListView, so rows waits on its group count rather than an
        // item count.
        ExpandableListView list = (ExpandableListView) rows(honor, R.id.mHonorList);
        assertEquals("Omar Nabil", text(list.getChildAt(0), R.id.mUserNameTv));
        assertTrue(Integer.parseInt(text(list.getChildAt(0), R.id.mUserPointsTextView)) > 0);
        // Expanding the first group puts its child row at index 1 after another layout. That row
        // shows the gift image and hides the no-badge text.
        list.expandGroup(0);
        layOut(list);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.mGiftImageView).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.mNoBadgeTextView).getVisibility());
    }

    @Test
    public void passedUsersListsThem() {
        TestBackend.start();
        Activity passed = fromGuide(R.id.mPassedUsersLayout, PassedUsersActivity.class);
        ViewGroup users = rows(passed, R.id.mPassedUsersRv);
        assertEquals("Omar Nabil", text(users.getChildAt(0), R.id.mUserNameTextView));
        // Checks for at least two rows, not an exact count.
        assertTrue(users.getChildCount() >= 2);
    }
}
