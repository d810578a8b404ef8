/*
 * Robolectric tests that take quizzes through the quiz screen. send opens QuizActivity for a
 * quiz_id and waits for one question row per choices argument. It then lays the list out so the
 * rows exist, clicks every option whose text is among that question's choices, and presses send.
 * takeQuiz waits for the screen to finish and returns the intent it started; started checks that
 * intent's target and builds it, and resultDetails opens the grade dialog from the outcome screen.
 * Every test runs with a user logged in through TestBackend.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.LearningTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.activity.QuizActivity;
import com.rendarex.islamicfiqh.activity.QuizAnswersActivity;
import com.rendarex.islamicfiqh.activity.QuizFailedActivity;
import com.rendarex.islamicfiqh.activity.QuizSuccessActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J50-J53: taking quiz 1 as its push opens it, its outcome, answers and result details. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Application context used for the login and for building intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every quiz request is made as a logged-in user.
     */
    @Before
    public void logIn() throws Exception {
        TestBackend.logIn(app);
    }

    /** Opens a quiz with the push's quiz_id, ticks the named options of each question ("A|B" for two) and sends it. */
    private QuizActivity send(int id, String... choices) {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent(app, QuizActivity.class).putExtra("quiz_id", id)).setup().get();
        RecyclerView questions = quiz.findViewById(R.id.mQuestionsRv);
        // The adapter fills after the questions load. The wait ends only when the item count
        // equals choices.length, so callers must pass exactly one argument per question.
        TestBackend.await(() -> questions.getAdapter().getItemCount() == choices.length);
        // A RecyclerView creates child rows only after measure and layout; without these calls,
        // getChildAt(q) has no row to return. The tall 1000 by 3000 area keeps child q aligned
        // with question q.
        questions.measure(0, 0);
        questions.layout(0, 0, 1000, 3000);
        for (int q = 0; q < choices.length; q++) {
            // The nested options list of row q.
            RecyclerView options = questions.getChildAt(q).findViewById(R.id.mOptionsRv);
            for (int o = 0; o < options.getChildCount(); o++) {
                // "Five|Three" splits into two texts, and each matching option is clicked. ""
                // splits into a single empty text, which matches only an option with empty text.
                if (Arrays.asList(choices[q].split("\\|")).contains(((TextView) options.getChildAt(o)).getText().toString())) {
                    options.getChildAt(o).performClick();
                }
            }
        }
        TestBackend.click(quiz.findViewById(R.id.mSendButton));
        return quiz;
    }

    /** Takes the quiz as send does and returns the screen that follows its grade. */
    private Intent takeQuiz(int id, String... choices) {
        QuizActivity quiz = send(id, choices);
        // Reads the next started activity only once the quiz screen is finishing, so the outcome
        // screen's start has been recorded.
        TestBackend.await(quiz::isFinishing);
        return shadowOf(quiz).getNextStartedActivity();
    }

    /** Builds the screen that the Intent starts, once it is checked to be that screen. */
    static <T extends Activity> T started(Class<T> cls, Intent intent) {
        // A wrong target fails here instead of building the wrong activity. This is static so
        // RewardsTest can reuse it.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the result button and returns the details dialog's view once its figures arrived. */
    private static View resultDetails(AppCompatActivity outcome) {
        outcome.findViewById(R.id.mQuizResultButton).performClick();
        View dialog = TestBackend.dialog(outcome, "quiz_result");
        // The dialog's fields stay empty until its figures load; waiting on the question count
        // covers that.
        TestBackend.await(() -> !text(dialog, R.id.mQuestionNumTextView).isEmpty());
        return dialog;
    }

    @Test
    public void j50RightAnswersPassTheQuiz() {
        // One answer for each of quiz 1's three questions. The outcome intent must pass quiz_id 1
        // on.
        Intent next = takeQuiz(1, "Eating on purpose", "True", "False");
        assertEquals(QuizSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("quiz_id", 0));
    }

    @Test
    public void j51SuccessShowsTheRewardsWon() {
        // Quiz 2 wins a badge and no gift.
        QuizSuccessActivity success = started(QuizSuccessActivity.class, takeQuiz(2, "Five", "True"));
        // Waits for the gift image to be hidden before checking that the badge image shows.
        TestBackend.await(() -> success.findViewById(R.id.mGiftImageView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, success.findViewById(R.id.mBadgeImageView).getVisibility());
    }

    @Test
    public void j52AnswersListEachQuestion() {
        QuizSuccessActivity success = started(QuizSuccessActivity.class, takeQuiz(1, "Eating on purpose", "True", "False"));
        success.findViewById(R.id.mQuizAnswersButton).performClick();
        QuizAnswersActivity answers = started(QuizAnswersActivity.class, shadowOf(success).getNextStartedActivity());
        ExpandableListView list = answers.findViewById(R.id.mExamAnswersList);
        // Three groups, one per question of quiz 1.
        TestBackend.await(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("What breaks the fast?", text(list.getExpandableListAdapter().getGroupView(0, true, null, list), R.id.mTitleTextView));
        // The second child row of the first question must list exactly one answer, the single
        // option ticked for it.
        View yours = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals(1, ((RecyclerView) yours.findViewById(R.id.mAnswersRV)).getAdapter().getItemCount());
    }

    @Test
    public void j53ResultDetailsShowPointsAndRewards() {
        QuizSuccessActivity success = started(QuizSuccessActivity.class, takeQuiz(1, "Eating on purpose", "True", "False"));
        View dialog = resultDetails(success);
        // Three questions worth 10 points, and all 10 earned for an all-right send.
        assertEquals("3", text(dialog, R.id.mQuestionNumTextView));
        assertEquals("10", text(dialog, R.id.mQuizPointsTextView));
        assertEquals("10", text(dialog, R.id.mYourPointsTextView));
        assertEquals("Quiz starter", text(dialog, R.id.mBadgeName));
        assertEquals("Fasting calendar", text(dialog, R.id.mGiftName));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mSuccessLayout).getVisibility());
    }

    @Test
    public void aQuestionLeftUnansweredRefusesTheSend() {
        // Quiz 2's first question takes several answers: two ticked there leave the second unanswered.
        QuizActivity quiz = send(2, "Five|Three", "");
        // The toast explains the refusal, and the quiz screen stays open.
        assertEquals("Please answer all questions", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void wrongAnswersFailTheQuizAndWinNothing() {
        // Each answer is the opposite of the passing set, so the grade leads to
        // QuizFailedActivity.
        QuizFailedActivity failed = started(QuizFailedActivity.class, takeQuiz(1, "Eating by forgetting", "False", "True"));
        View dialog = resultDetails(failed);
        // A failed quiz earns 0 points, shows the fail image, and hides the success layout and
        // badge name.
        assertEquals("0", text(dialog, R.id.mYourPointsTextView));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mFailImageView).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.mSuccessLayout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.mBadgeName).getVisibility());
        failed.findViewById(R.id.mQuizAnswersButton).performClick();
        // The answers screen must be reachable from the failure screen as well.
        started(QuizAnswersActivity.class, shadowOf(failed).getNextStartedActivity());
    }
}
