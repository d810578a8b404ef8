/*
 * Robolectric tests that take exams against the test backend, from the details screen's start
 * button through to the passed or failed screen, the answers list and the result dialog. Each test
 * logs in and builds an ExamActivity with exam(). choose() ticks options by position in the
 * laid-out question list. send() taps send and builds the activity the app starts next. exam()
 * records every controller in exams, and closeExams() destroys them after the test. The countdown
 * runs in real time, so time-out tests set its private secondsLeft by reflection and then wait on
 * the wall clock.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.TestBackend.click;
import static com.rendarex.islamicfiqh.LearningTest.layOut;
import static com.rendarex.islamicfiqh.LearningTest.logIn;
import static com.rendarex.islamicfiqh.LearningTest.next;
import static com.rendarex.islamicfiqh.LearningTest.rows;
import static com.rendarex.islamicfiqh.LearningTest.started;
import static com.rendarex.islamicfiqh.LearningTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import com.rendarex.islamicfiqh.activity.AnswersActivity;
import com.rendarex.islamicfiqh.activity.ExamActivity;
import com.rendarex.islamicfiqh.activity.ExamFailedActivity;
import com.rendarex.islamicfiqh.activity.ExamSuccessActivity;
import com.rendarex.islamicfiqh.activity.ExploreActivity;
import com.rendarex.islamicfiqh.activity.LessonActivity;
import com.rendarex.islamicfiqh.activity.LevelActivity;
import com.rendarex.islamicfiqh.activity.StartExamActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J43-J47: taking a timed exam, its passed and failed screens, its answers and its result dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /** Options to tick in an exam's questions as shown (single and multiple choice, then two true/false). */
    static final int[][] RIGHT = {{2, 0}, {0, 1}, {0}, {1}};
    /**
     * One option for each question, following RIGHT's order. In
     * failedExamOffersStudyAgainAnswersAndAFailedResult, sending these leads to ExamFailedActivity
     * with 1 point.
     */
    static final int[][] WRONG = {{2}, {2}, {1}, {1}};

    /**
     * Controllers built by exam(), in order. A test may remove one and destroy it early, as
     * examShowsBothKindsOfQuestionAndIsSentForGrading does with index 0, so closeExams() does not
     * destroy it twice.
     */
    private final List<ActivityController<?>> exams = new ArrayList<>();

    /**
     * Destroys each recorded exam screen so none is left running once its test ends.
     */
    @After
    public void closeExams() {
        for (ActivityController<?> exam : exams) {
            exam.destroy();
        }
    }

    /** Opens an exam as its details screen's start button does, and waits for its questions. */
    private ExamActivity exam(Intent intent) {
        // setup() takes the activity through create, start and resume, and rows() then waits until
        // the question list has rows, so callers can read or tick questions at once.
        ActivityController<ExamActivity> exam = Robolectric.buildActivity(ExamActivity.class, intent).setup();
        exams.add(exam);
        rows(exam.get(), R.id.mQuestionsRv);
        return exam.get();
    }

    private ExamActivity exam(int id) {
        // The "id" extra selects which exam the backend serves; the title is fixed because the
        // tests that use this overload do not check it.
        return exam(new Intent().putExtra("id", id).putExtra("exam_title", "Exam"));
    }

    /**
     * picks[q] holds option positions for the question at row q, clicked in order. For example,
     * RIGHT's {2, 0} taps the first question's third option and then its first; rows past
     * picks.length are left unanswered.
     */
    private static void choose(Activity exam, int[][] picks) {
        ViewGroup questions = layOut((ViewGroup) exam.findViewById(R.id.mQuestionsRv));
        for (int q = 0; q < picks.length; q++) {
            for (int o : picks[q]) {
                // The list is laid out again after each click, so the next getChildAt() call reads
                // the rows as they are after that tap.
                click(((ViewGroup) questions.getChildAt(q).findViewById(R.id.mOptionsRv)).getChildAt(o));
                layOut(questions);
            }
        }
    }

    /** Sets the seconds left on the exam's countdown, which runs on a java.util.Timer in real time. */
    private static void timeLeft(ExamActivity exam, int seconds) throws Exception {
        // secondsLeft is private, so it is reached by reflection. Setting it to 1 leaves the timer
        // one second from zero.
        Field secondsLeft = ExamActivity.class.getDeclaredField("secondsLeft");
        secondsLeft.setAccessible(true);
        secondsLeft.setInt(exam, seconds);
    }

    /** Sends the exam and waits for the screen the app opens on the backend's grade. */
    private static <T extends Activity> T send(Activity exam, Class<T> outcome) {
        // peekNextStartedActivity() leaves the intent queued, so next() can still take it and
        // build the outcome screen from it.
        click(exam.findViewById(R.id.mSendButton));
        TestBackend.await(() -> shadowOf(exam).peekNextStartedActivity() != null);
        return next(exam, outcome);
    }

    /** Takes the exam with these options ticked and builds the screen that follows its grade. */
    private <T extends Activity> T take(int id, int[][] picks, Class<T> outcome) {
        ExamActivity exam = exam(id);
        choose(exam, picks);
        return send(exam, outcome);
    }

    /** The result dialog the screen shows, once its figures have arrived. */
    private static View resultDialog(AppCompatActivity screen) {
        // The dialog's figures arrive asynchronously. Waiting until the question count reads "4"
        // (this exam's four questions) means the other figures can be asserted without a race.
        View dialog = TestBackend.dialog(screen, "exam_result");
        TestBackend.await(() -> text(dialog, R.id.mQuestionNumTextView).equals("4"));
        return dialog;
    }

    @Test
    public void examShowsBothKindsOfQuestionAndIsSentForGrading() throws Exception {
        logIn();
        // These extras are the ones the details screen is built with here; started() then hands
        // the intent its start button launched to exam(Intent).
        Activity details = Robolectric.buildActivity(StartExamActivity.class, new Intent().putExtra("id", 1)
                .putExtra("exam_brief", "").putExtra("exam_title", "Purification exam")).setup().get();
        click(details.findViewById(R.id.mStartBtn));
        ExamActivity exam = exam(started(details, ExamActivity.class));
        ViewGroup questions = layOut((ViewGroup) exam.findViewById(R.id.mQuestionsRv));
        // Four questions; the checks below show that the first is single choice (radio buttons)
        // and the second is multiple choice (checkboxes).
        assertEquals(4, questions.getChildCount());
        assertEquals("Which are pillars of ablution? (You Can Choose Multi Answers)",
                text(questions.getChildAt(1), R.id.mQuestionTitleTextView));
        assertTrue(((ViewGroup) questions.getChildAt(0).findViewById(R.id.mOptionsRv)).getChildAt(0) instanceof RadioButton);
        assertTrue(((ViewGroup) questions.getChildAt(1).findViewById(R.id.mOptionsRv)).getChildAt(0) instanceof CheckBox);
        // Shows the countdown is running, reading a time just under ten minutes.
        TestBackend.await(() -> text(exam, R.id.mTimeTextView).startsWith("00:09:5"));
        choose(exam, RIGHT);
        Intent passed = send(exam, ExamSuccessActivity.class).getIntent();
        // Passing exam 1 points the success screen at test 2 and level 2 through its extras.
        assertEquals(2, passed.getIntExtra("next test", 0));
        assertEquals(2, passed.getIntExtra("next level", 0));
        // Once the finished screen is gone, its countdown no longer sends the exam at time-out.
        exams.remove(0).destroy();
        // One second left on a destroyed screen, then 3.5 s of real time: long enough for the
        // countdown to pass zero, with nothing started as a result.
        timeLeft(exam, 1);
        long end = System.currentTimeMillis() + 3500;
        TestBackend.await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void sendIsRefusedWhileAQuestionIsUnanswered() throws Exception {
        logIn();
        ExamActivity exam = exam(1);
        // Three rows of picks, so the fourth question is left unanswered.
        choose(exam, new int[][]{{0}, {0, 1}, {0}});
        click(exam.findViewById(R.id.mSendButton));
        assertEquals("Please answer all questions", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void leftExamIsNotSentAtTimeOut() throws Exception {
        logIn();
        ExamActivity exam = exam(1);
        // The back button opens the details screen. started() takes that intent, so the queue is
        // empty before the time-out check.
        click(exam.findViewById(R.id.mBackBtn));
        started(exam, StartExamActivity.class);
        // Left but not yet destroyed, the screen's countdown reaches zero and sends nothing.
        timeLeft(exam, 1);
        long end = System.currentTimeMillis() + 3500;
        TestBackend.await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void passedExamShowsTheScoreRewardsAndNextStepsUntilTheLastLevel() throws Exception {
        logIn();
        // With every right option ticked the score awaited below is 100, and the success screen
        // shows the badge and gift.
        Activity passed = take(1, RIGHT, ExamSuccessActivity.class);
        TestBackend.await(() -> text(passed, R.id.mDegreeTextView).equals("100"));
        assertEquals("Level one: Purification", text(passed, R.id.mLevelNameTextView));
        assertEquals(View.VISIBLE, passed.findViewById(R.id.mBadgeImageView).getVisibility());
        assertEquals(View.VISIBLE, passed.findViewById(R.id.mGiftImageView).getVisibility());
        click(passed.findViewById(R.id.mExamAnswersButton));
        assertEquals(1, started(passed, AnswersActivity.class).getIntExtra("exam_id", 0));
        click(passed.findViewById(R.id.mStudyNextLevelButton));
        // Study next level carries level id 2, one past the passed level 1.
        assertEquals(2, started(passed, LevelActivity.class).getIntExtra("level id", 0));
        click(passed.findViewById(R.id.mTestNextLevelButton));
        Activity details = next(passed, StartExamActivity.class);
        click(details.findViewById(R.id.mStartBtn));
        // Level two's exam is taken from the details screen that the test-next-level button
        // opened.
        ExamActivity last = exam(started(details, ExamActivity.class));
        choose(last, RIGHT);
        Activity passedLast = send(last, ExamSuccessActivity.class);
        TestBackend.await(() -> text(passedLast, R.id.mLevelNameTextView).equals("Level two: Prayer"));
        // After level two's exam has been passed, neither next-level button shows, since the
        // backend's data has no level after it.
        assertEquals(View.GONE, passedLast.findViewById(R.id.mTestNextLevelButton).getVisibility());
        assertEquals(View.GONE, passedLast.findViewById(R.id.mStudyNextLevelButton).getVisibility());
    }

    @Test
    public void examOpenedFromTheLevelsListShowsItsTitle() throws Exception {
        logIn();
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        // The first level row's status icon opens that level's exam details screen.
        click(rows(explore, R.id.mLevelsListRV).getChildAt(0).findViewById(R.id.mLevelStatusIcon));
        Activity details = next(explore, StartExamActivity.class);
        // The title arrives from the backend, so it is awaited before the start button is tapped.
        TestBackend.await(() -> !text(details, R.id.mExamTitleTextView).isEmpty());
        click(details.findViewById(R.id.mStartBtn));
        // The exam screen shows the title carried over in the details screen's intent.
        assertEquals("Purification exam", text(exam(started(details, ExamActivity.class)), R.id.mExamTitleTextView));
    }

    @Test
    public void failedExamOffersStudyAgainAnswersAndAFailedResult() throws Exception {
        logIn();
        ExamFailedActivity failed = take(1, WRONG, ExamFailedActivity.class);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.mExamAnswersButton).getVisibility());
        click(failed.findViewById(R.id.mExamResultButton));
        View dialog = resultDialog(failed);
        // In this dialog a failed exam shows 1 point with the fail image, and the success layout
        // is hidden.
        assertEquals("1", text(dialog, R.id.mPointsTextView));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mFailImageView).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.mSuccessLayout).getVisibility());
        click(failed.findViewById(R.id.mStudyAgainButton));
        // Study again returns to the failed exam's level, 1.
        assertEquals(1, started(failed, LevelActivity.class).getIntExtra("level id", 0));
    }

    @Test
    public void timeOutSendsTheExamAndHidesTheAnswers() throws Exception {
        logIn();
        ExamActivity exam = exam(1);
        // Only the first question is answered; unlike a tap on send, the time-out sends the exam
        // even though questions are missing.
        choose(exam, new int[][]{{0}});
        timeLeft(exam, 1);
        TestBackend.await(() -> shadowOf(exam).peekNextStartedActivity() != null);
        // When the countdown reaches zero, the time text is replaced by the timeout string.
        assertEquals(exam.getString(R.string.timeout), text(exam, R.id.mTimeTextView));
        ExamFailedActivity failed = next(exam, ExamFailedActivity.class);
        // An exam sent by time-out gives a failed screen without the answers button.
        assertEquals(View.GONE, failed.findViewById(R.id.mExamAnswersButton).getVisibility());
    }

    @Test
    public void answersShowTheRightAndTheUsersOptionsAndLinkTheLesson() throws Exception {
        logIn();
        Activity failed = take(1, WRONG, ExamFailedActivity.class);
        click(failed.findViewById(R.id.mExamAnswersButton));
        Activity answers = next(failed, AnswersActivity.class);
        ExpandableListView list = (ExpandableListView) rows(answers, R.id.mExamAnswersList);
        // One group for each of the exam's four questions.
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Which water purifies?", text(list.getChildAt(0), R.id.mTitleTextView));
        // Expanding group 0 adds its children at list positions 1 to 3: the right options, the
        // user's options, then the lesson link.
        list.expandGroup(0);
        layOut(list);
        ViewGroup right = layOut((ViewGroup) list.getChildAt(1).findViewById(R.id.mAnswersRV));
        ViewGroup yours = layOut((ViewGroup) list.getChildAt(2).findViewById(R.id.mAnswersRV));
        assertEquals("Pure unmixed water", text(right.getChildAt(0), R.id.mAnswerTextView));
        assertEquals("Rose water", text(yours.getChildAt(0), R.id.mAnswerTextView));
        assertEquals("Water and its kinds", text(list.getChildAt(3), R.id.mLessonTitleTextView));
        click(list.getChildAt(3).findViewById(R.id.mLessonLayout));
        // The lesson link opens the lesson the question belongs to, lesson 1.
        assertEquals(1, started(answers, LessonActivity.class).getIntExtra("lesson id", 0));
    }

    @Test
    public void passedLevelsResultIconShowsThatExamsResult() throws Exception {
        logIn();
        // Exam 1 is passed first, so the first level's result icon has a result to show.
        take(1, RIGHT, ExamSuccessActivity.class);
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        click(rows(explore, R.id.mLevelsListRV).getChildAt(0).findViewById(R.id.mLevelExamResultIcon));
        View dialog = resultDialog(explore);
        // The dialog shows 4 points and 4 quiz points out of a total of 50, with the success
        // layout rather than the fail image.
        assertEquals("4", text(dialog, R.id.mPointsTextView));
        assertEquals("4", text(dialog, R.id.mQuizPointsTextView));
        assertEquals("50", text(dialog, R.id.mTotalPointsTextView));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mSuccessLayout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.mFailImageView).getVisibility());
    }
}
