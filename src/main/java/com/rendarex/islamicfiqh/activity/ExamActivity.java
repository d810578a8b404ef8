/*
 * Runs a timed exam: it asks the presenter for the exam, lists the returned questions, counts down
 * the allowed time, submits the chosen answers and then opens the success or failure screen. init
 * starts the request, and onStartExamResponse, called with the start reply, fills mQuestions, sets
 * secondsLeft and starts the countdown. A send click or the countdown reaching zero calls
 * submitExam. submitExam reads the answers held by QuestionsAdapter, builds indexed form
 * parameters and asks the presenter to submit, and onSubmitExamResponse then chooses the next
 * screen. Both finish and onDestroy cancel the timer.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.QuestionsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.ExamView;
import com.rendarex.islamicfiqh.model.ExamTime;
import com.rendarex.islamicfiqh.model.Option;
import com.rendarex.islamicfiqh.model.Question;
import com.rendarex.islamicfiqh.presenter.ExamPresenter;
import com.rendarex.islamicfiqh.remote.StartExamResponse;
import com.rendarex.islamicfiqh.remote.SubmitExamResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class ExamActivity extends BaseActivity implements ExamView {
    @BindView(R.id.mTimeTextView)
    TextView mTimeTextView;
    @BindView(R.id.mExamTitleTextView)
    TextView mExamTitleTextView;
    @BindView(R.id.mQuestionsRv)
    RecyclerView mQuestionsRecyclerView;
    ExamPresenter presenter;
    /**
     * Read from the "id" extra with 0 as the default. It is passed to both presenter calls and to
     * every screen opened next.
     */
    int exam_id;
    String examTitle;
    QuestionsAdapter questionsAdapter;
    /**
     * Stays 0 until a start reply with questions sets it; a tick that finds 0 submits on timeout.
     */
    int secondsLeft = 0;
    int seconds, minutes;
    /**
     * One Timer for the screen's whole life; once cancelled, it cannot be scheduled again.
     */
    Timer countdownTimer = new Timer();
    /**
     * The same list is given to the adapter in init, then filled by onStartExamResponse, which
     * follows up with notifyDataSetChanged.
     */
    List<Question> mQuestions = new ArrayList<>();
    /**
     * Set by each submitExam call and read by onSubmitExamResponse, which tells the failure screen
     * whether time ran out.
     */
    boolean isEndedTime = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_exam;
    }

    @Override
    protected void init() {
        presenter = new ExamPresenter(this);
        exam_id = getIntent().getIntExtra("id", 0);
        examTitle = getIntent().getStringExtra("exam_title");
        mExamTitleTextView.setText(examTitle);
        mQuestionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionsAdapter = new QuestionsAdapter(this, mQuestions);
        mQuestionsRecyclerView.setAdapter(questionsAdapter);
        // Nothing else happens until the start reply arrives; the countdown is not running yet.
        presenter.startExam(AppSettings.getAuthorizationToken(this),
                AppSettings.getLanguageCode(this), exam_id);
    }

    /**
     * Starts after one second and ticks every second on the UI thread; secondsLeft holds the
     * seconds left. Example: 3725 becomes 3724, which is shown as 01:02:04.
     */
    private void setTimer() {
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so all view work is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The decrement comes before the display, so a start of 1 second shows
                        // 00:00:00 on the first tick and times out on the second.
                        if (secondsLeft != 0) {
                            secondsLeft--;
                            minutes = secondsLeft / 60;
                            seconds = secondsLeft % 60;
                            int hours = minutes / 60;
                            mTimeTextView.setText(String.format("%02d:%02d:%02d", hours, minutes % 60, seconds));
                        } else {
                            mTimeTextView.setText(getString(R.string.timeout));
                            mTimeTextView.setTextColor(getResources().getColor(R.color.red));
                            // Cancelled before submitting, so no later tick can submit again.
                            countdownTimer.cancel();
                            submitExam(true);
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    @OnClick(R.id.mSendButton)
    public void sendButtonClicked() {
        submitExam(false);
    }

    private void submitExam(boolean isEndedTime) {
        this.isEndedTime = isEndedTime;
        Map<String, String> params = new HashMap<>();
        // Sorts the adapter's answers list in place by question id, so answerIndex in the loop
        // below increases with question id.
        Collections.sort(questionsAdapter.answers, new Comparator<Option>() {
            @Override
            public int compare(Option o1, Option o2) {
                return o1.getQuestion_id().compareTo(o2.getQuestion_id());
            }
        });
        int answerIndex = 0;
        int questionIndex = 0;
        for (Question question : mQuestions) {
            // Question ids go in list order: ids 7 then 9 give questions[0]=7 and questions[1]=9.
            params.put("questions[" + questionIndex + "]", "" + question.getId());
            questionIndex++;
        }
        // answerIndex runs across all answers, not per question. Example: question 7 with option 21
        // and question 9 with option 30 give answers[7][0]=21 and answers[9][1]=30.
        for (Option option : questionsAdapter.answers) {
            params.put("answers[" + option.getQuestion_id() + "][" + answerIndex + "]", "" + option.getId());
            answerIndex++;
        }

        System.out.println("Params   " + params);
        // Only a manual send is blocked while a question has no answer; on timeout, whatever has
        // been answered is sent.
        if (mQuestions.size() > questionsAdapter.answeredQuestionCount() && !isEndedTime) {
            showToast("Please answer all questions");
            return;
        }
        // The last argument is 1 for a timed-out submit and 0 for a manual one.
        presenter.submitExam(AppSettings.getAuthorizationToken(this),
                AppSettings.getLanguageCode(this), exam_id, params, isEndedTime ? 1 : 0);
    }

    @Override
    public void onStartExamResponse(Response<StartExamResponse> response) {
        if (response != null && response.body() != null) {
            // Multiple-choice questions are added before true/false ones, and each group is added
            // only when its count is above zero.
            if (response.body().getExam().getMcq_questions_count() > 0) {
                mQuestions.addAll(response.body().getExam().getMcqQuestions().getQuestions());
            }
            if (response.body().getExam().getTf_questions_count() > 0) {
                mQuestions.addAll(response.body().getExam().getTfQuestions().getQuestions());
            }
            questionsAdapter.notifyDataSetChanged();
            // With no questions the timer is never started, so a timeout submit cannot happen.
            if (mQuestions.size() > 0) {
                ExamTime examTime = response.body().getExam().getExamTime();
                // Example: 0 h, 30 min and 15 s give 15 + 1800 + 0 = 1815 seconds.
                secondsLeft = examTime.getSecond()
                        + examTime.getMinute() * 60
                        + examTime.getHour() * 60 * 60;
                setTimer();
            }
        }
    }

    @Override
    public void onSubmitExamResponse(Response<SubmitExamResponse> response) {
        if (response != null && response.body() != null) {
            // Any value other than 1 counts as a failure.
            if (response.body().getIs_successful() == 1) {
                Intent intent = new Intent(this, ExamSuccessActivity.class);
                intent.putExtra("exam_id", exam_id);
                intent.putExtra("next test", response.body().getNext_level_exam_id());
                intent.putExtra("next level", response.body().getNext_level_id());
                // Each outcome starts the next screen and finishes this one, and finishing also
                // stops the countdown.
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, ExamFailedActivity.class);
                intent.putExtra("exam_id", exam_id);
                // The failure screen needs the level to study again and whether time ran out.
                intent.putExtra("current_level", response.body().getCurrent_level_id());
                intent.putExtra("ended_time", isEndedTime);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // A sent or left exam is done: its countdown stops now, not only once the screen is
        // destroyed, so it cannot send the exam again at time-out in between.
        countdownTimer.cancel();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The countdown must not outlive the screen, or it would send the exam again at time-out.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        // Going back reopens the start screen for the same exam, with empty brief and title
        // extras.
        Intent intent = new Intent(this, StartExamActivity.class);
        intent.putExtra("id", exam_id);
        intent.putExtra("exam_brief", "");
        intent.putExtra("exam_title", "");
        startActivity(intent);
        finish();
    }
}
