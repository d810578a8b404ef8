/*
 * Robolectric tests of the dashboard reached from the main menu and the reward screens it opens.
 * dashboard() logs a new user in and can submit quiz 1 and the first exams straight through the
 * app's API client with right answers. It then opens the dashboard from the menu and waits for the
 * level counter to load. Tests tap entries, read the dialogs by tag, and follow their view-more
 * intents into list screens. showsRewards serves both the badge and gift tests, which differ only
 * in view ids and expected figures. The last test follows the certificate to its screen and
 * compares the shown bitmap with the bytes the backend served.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.LearningTest.text;
import static com.rendarex.islamicfiqh.QuizTest.started;
import static com.rendarex.islamicfiqh.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.rendarex.islamicfiqh.activity.BadgesActivity;
import com.rendarex.islamicfiqh.activity.CertificationActivity;
import com.rendarex.islamicfiqh.activity.DashboardActivity;
import com.rendarex.islamicfiqh.activity.GiftsActivity;
import com.rendarex.islamicfiqh.activity.LevelActivity;
import com.rendarex.islamicfiqh.activity.MenuActivity;
import com.rendarex.islamicfiqh.activity.PassedExamsActivity;
import com.rendarex.islamicfiqh.activity.QuizzesActivity;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J54-J59: the dashboard from the main menu and its quizzes, badges, gifts, passed exams and certificate. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Application context for login, the saved token and the menu screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Right answers as question, option pairs: exam 1, exam 2 and quiz 1 of the seed data. */
    private static final int[][] EXAMS = {{1, 11, 2, 21, 2, 22, 3, 31, 4, 42}, {5, 51, 6, 61, 6, 62, 7, 71, 8, 82}};
    /**
     * Quiz 1's questions 9, 10 and 11 with their right options.
     */
    private static final int[] QUIZ = {9, 91, 10, 101, 11, 112};

    private static Map<String, String> answers(int[] pairs) {
        Map<String, String> answers = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            // The key uses the pair's array position, so a repeated question still gets distinct
            // keys. QUIZ gives answers[9][0]=91, answers[10][2]=101 and answers[11][4]=112; exam 1
            // gives question 2 both answers[2][2]=21 and answers[2][4]=22.
            answers.put("answers[" + pairs[i] + "][" + i + "]", "" + pairs[i + 1]);
        }
        return answers;
    }

    /** Logs a new account in, passes quiz 1 if asked and the first exams through the app's API, and opens the dashboard from the main menu. */
    private DashboardActivity dashboard(boolean quiz, int exams) throws Exception {
        TestBackend.logIn(app);
        ApiInterface api = ApiClientV2.getClient().create(ApiInterface.class);
        // The token saved by the login authorises both submissions below.
        String token = AppSettings.getAuthorizationToken(app);
        if (quiz) {
            // blockingGet waits for each response, so the results exist before the dashboard asks
            // for them.
            api.submitQuiz(token, "en", 1, answers(QUIZ)).blockingGet();
        }
        for (int e = 0; e < exams; e++) {
            // exams may be 0, 1 or 2; a higher value makes EXAMS[e] throw.
            api.submitExam(token, "en", e + 1, answers(EXAMS[e]), 0).blockingGet();
        }
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        click(menu.findViewById(R.id.menu_dashboard));
        DashboardActivity dashboard = started(DashboardActivity.class, shadowOf(menu).getNextStartedActivity());
        // "0/0" is treated as the not-yet-loaded value, so later assertions read the fetched
        // figures.
        TestBackend.await(() -> !text(dashboard, R.id.mLevelsTextView).equals("0/0"));
        return dashboard;
    }

    private static Intent next(Activity activity) {
        // Removes and returns the oldest recorded start, so repeated calls step through the starts
        // in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a dashboard entry and returns the view of the dialog it shows under this tag. */
    private static View dialog(AppCompatActivity activity, int entry, String tag) {
        click(activity.findViewById(entry));
        return TestBackend.dialog(activity, tag);
    }

    private static int count(View root, int id) {
        // Counts adapter items rather than laid-out children, so no measure or layout is needed.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** Taps share and checks that a chooser was started. */
    private static void shares(Activity activity) {
        click(activity.findViewById(R.id.mShareTextView));
        // Sharing must go through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());
    }

    @Test
    public void j55DashboardShowsProgressAndOpensLevels() throws Exception {
        // A fresh user with nothing submitted: 0 of 2 levels, 4 badges and 3 gifts, with level 1
        // current and level 2 next.
        DashboardActivity dashboard = dashboard(false, 0);
        assertEquals("Test User", text(dashboard, R.id.mUserNameTextView));
        assertEquals("0/2", text(dashboard, R.id.mLevelsTextView));
        assertEquals("0/4", text(dashboard, R.id.mBadgesTextView));
        assertEquals("0/3", text(dashboard, R.id.mGiftsTextView));
        assertEquals("Level one: Purification", text(dashboard, R.id.mCurrentLevelTitleTextView));
        assertEquals("Level two: Prayer", text(dashboard, R.id.mNextLevelTitleTextView));
        click(dashboard.findViewById(R.id.mNextLevelButton));
        // The level arrives under the extra key "level id", which contains a space.
        assertEquals(2, next(dashboard).getIntExtra("level id", 0));
        click(dashboard.findViewById(R.id.mCurentLevelButton));
        Intent level = next(dashboard);
        assertEquals(1, level.getIntExtra("level id", 0));
        started(LevelActivity.class, level);
        // No certificate yet: its entry opens nothing.
        click(dashboard.findViewById(R.id.mCertificationLayout));
        // Without a certificate, no fragment is added under the tag "certificate".
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("certificate"));
        click(dashboard.findViewById(R.id.mBackBtn));
        // The back button finishes the dashboard.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void j54QuizzesListAllQuizzesAndPoints() throws Exception {
        DashboardActivity dashboard = dashboard(true, 0);
        View quizzes = dialog(dashboard, R.id.mQuizzesLayout, "quizzes");
        // Two quizzes are counted, with 10 points from passing quiz 1.
        TestBackend.await(() -> text(quizzes, R.id.mQuizzesCountTextView).equals("2"));
        click(quizzes.findViewById(R.id.mViewMoreTextView));
        QuizzesActivity list = started(QuizzesActivity.class, next(dashboard));
        TestBackend.await(() -> count(list.getWindow().getDecorView(), R.id.mQuizzesRV) == 2);
        assertEquals("Points : 10", text(list, R.id.mPointsTextView));
        shares(list);
    }

    /**
     * For a user who passed exam 1 and quiz 1: the dashboard's counter, the dialog's won ones and
     * percentage, then "view more": won and closed ones, points and share.
     */
    private void showsRewards(int entry, int counter, String counted, String percentage,
                              Class<? extends Activity> screen, int mine, int closed, int closedCount) throws Exception {
        // Quiz 1 and exam 1 passed, which every caller expects to total 60 points.
        DashboardActivity dashboard = dashboard(true, 1);
        assertEquals(counted, text(dashboard, counter));
        // badgesClicked shows its dialog under the tag "gifts" too.
        View dialog = dialog(dashboard, entry, "gifts");
        TestBackend.await(() -> count(dialog, mine) == 2);
        // Percentage of won items: 2 of 4 badges gives 50%, and 2 of 3 gifts gives 66%, so 66.67
        // is cut to 66, not rounded.
        assertEquals(percentage, text(dialog, R.id.mPercentageTextView));
        click(dialog.findViewById(R.id.mViewMoreTextView));
        Activity all = started(screen, next(dashboard));
        View root = all.getWindow().getDecorView();
        // Waits for the closed list first, since the won list is only asserted after loading.
        TestBackend.await(() -> count(root, closed) == closedCount);
        assertEquals(2, count(root, mine));
        assertEquals("Points : 60", text(all, R.id.mPointsTextView));
        shares(all);
    }

    @Test
    public void j56BadgesShowWonAndClosedBadges() throws Exception {
        // Four badges: two won and two closed.
        showsRewards(R.id.mBadgesLayout, R.id.mBadgesTextView, "2/4", "50%", BadgesActivity.class,
                R.id.mMyBadgesRv, R.id.mClosedBadgesRv, 2);
    }

    @Test
    public void j57GiftsShowWonAndClosedGifts() throws Exception {
        // Three gifts: two won and one closed.
        showsRewards(R.id.mGiftsLayout, R.id.mGiftsTextView, "2/3", "66%", GiftsActivity.class,
                R.id.mMyGiftsRv, R.id.mClosedGiftsRv, 1);
    }

    @Test
    public void j58PassedExamsListTheExamPassed() throws Exception {
        DashboardActivity dashboard = dashboard(true, 1);
        View passed = dialog(dashboard, R.id.mPassedExamsLayout, "passed_exams");
        TestBackend.await(() -> text(passed, R.id.mPassedExamsCountTextView).equals("1"));
        // One passed exam out of two levels gives 50%.
        assertEquals("50%", text(passed, R.id.mPercentageTextView));
        click(passed.findViewById(R.id.mViewMoreTextView));
        PassedExamsActivity all = started(PassedExamsActivity.class, next(dashboard));
        TestBackend.await(() -> text(all, R.id.mPointsTextView).equals("Points : 60"));
        assertEquals(1, ((ExpandableListView) all.findViewById(R.id.mPassedExamsList)).getExpandableListAdapter().getGroupCount());
        shares(all);
    }

    @Test
    public void noPassedExamIsNoServerError() throws Exception {
        DashboardActivity dashboard = dashboard(false, 0);
        click(dialog(dashboard, R.id.mPassedExamsLayout, "passed_exams").findViewById(R.id.mViewMoreTextView));
        PassedExamsActivity all = started(PassedExamsActivity.class, next(dashboard));
        TestBackend.await(() -> text(all, R.id.mPointsTextView).equals("Points : 0"));
        // No toast may appear, so an empty passed-exam list must not surface as an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j59AllLevelsPassedShowNoLevelCardsAndTheCertificate() throws Exception {
        // Both exams submitted without the quiz pass both levels.
        DashboardActivity dashboard = dashboard(false, 2);
        assertEquals("2/2", text(dashboard, R.id.mLevelsTextView));
        // With every level passed, the current and next level cards are hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.mPresentCard).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.mUpNextCard).getVisibility());
        click(dialog(dashboard, R.id.mCertificationLayout, "certificate").findViewById(R.id.mViewButton));
        Intent certificate = next(dashboard);
        String url = certificate.getStringExtra("certificate_url");
        // The URL must end in /certificates/ followed by digits and .png.
        assertTrue(url.matches(".*/certificates/[0-9]+\\.png"));
        CertificationActivity screen = started(CertificationActivity.class, certificate);
        assertEquals("", screen.getSupportActionBar().getTitle());
        // The screen shows the image the backend drew for this user.
        byte[] served = TestBackend.served(url);
        assertTrue(TestBackend.picassoBitmap(screen.findViewById(R.id.photoImageView))
                .sameAs(BitmapFactory.decodeByteArray(served, 0, served.length)));
    }
}
