/*
 * Shows an exam's details before the user starts it, then hands off to the exam screen. init shows
 * the id, brief and title from the list screen's extras at once. ExamDetailsPresenter then fetches
 * the full exam and calls back onGetExamResponse, which overwrites the brief and title and fills
 * in the duration, question counts, pass percentage and availability. startExam passes the id and
 * the latest title to ExamActivity and closes this screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.ExamDetailsView;
import com.rendarex.islamicfiqh.model.Exam;
import com.rendarex.islamicfiqh.presenter.ExamDetailsPresenter;

import retrofit2.Response;

public class StartExamActivity extends BaseActivity implements ExamDetailsView
{

    @BindView(R.id.mBriefTextView)
    TextView            mBriefTextView;
    @BindView(R.id.mExamTitleTextView)
    TextView            mExamTitleTextView;
    @BindView(R.id.mExamDurationTextView)
    TextView            mExamDurationTextView;
    @BindView(R.id.mMcqQuestionCountTextView)
    TextView            mMcqQuestionCountTextView;
    @BindView(R.id.mTFQuestionCountTextView)
    TextView            mTFQuestionCountTextView;
    @BindView(R.id.mTotalQuestionsCountTextView)
    TextView            mTotalQuestionsCountTextView;
    @BindView(R.id.mSuccessPercentageTextView)
    TextView            mSuccessPercentageTextView;
    @BindView(R.id.mAvailableOnTextView)
    TextView            mAvailableOnTextView;

    /**
     * Read from the "id" extra, which defaults to 0 when the extra is absent; that 0 is still sent
     * to the presenter and to ExamActivity.
     */
    int                 examId;
    String              examBrief;
    String              examTitle;

    ExamDetailsPresenter presenter;

    @Override
    protected void init()
    {
        presenter = new ExamDetailsPresenter(this);
        examId = getIntent().getIntExtra("id", 0);
        examBrief = getIntent().getStringExtra("exam_brief");
        examTitle = getIntent().getStringExtra("exam_title");

        // Shows the passed brief right away so the screen is not empty while the request is in
        // flight; Html.fromHtml turns the description's markup into styled text.
        mBriefTextView.setText(Html.fromHtml(examBrief));
        mExamTitleTextView.setText(examTitle);
        // The result arrives through onGetExamResponse. The token and language code are read fresh
        // from AppSettings on each call.
        presenter.getExam(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), examId);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked()
    {
        finish();
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_start_exam;
    }

    @OnClick(R.id.mStartBtn)
    public void startExam()
    {
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra("exam_title", examTitle);
        intent.putExtra("id", examId);
        startActivity(intent);
        // finish() takes this screen off the back stack, so backing out of ExamActivity does not
        // return to these details.
        finish();
    }

    @Override
    public void onGetExamResponse(Response<Exam> response)
    {
        // A null response or a null body leaves the views as init set them, so the duration,
        // counts and availability keep their layout defaults.
        if (response != null)
        {
            if (response.body() != null)
            {
                Exam exam = response.body();
                mBriefTextView.setText(Html.fromHtml(exam.getDescription()));
                mAvailableOnTextView.setText(exam.getAvailable_on());
                // The fetched title is also the one startExam hands to ExamActivity.
                examTitle = exam.getTitle();
                mExamTitleTextView.setText(examTitle);
                // Example: a duration of 30 shows as "30 Min", and a success percentage of 60
                // shows as "60 %".
                mExamDurationTextView.setText(String.valueOf(exam.getDuration()).concat(" Min"));
                mMcqQuestionCountTextView.setText(String.valueOf(exam.getMcq_questions_count()));
                mTFQuestionCountTextView.setText(String.valueOf(exam.getTf_questions_count()));
                mTotalQuestionsCountTextView.setText(String.valueOf(exam.getQuestions_count()));
                mSuccessPercentageTextView.setText(String.valueOf(exam.getSuccess_percentage()).concat(" %"));
            }
        }
    }
}
