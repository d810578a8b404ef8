/*
 * Shows the result of a finished exam. init reads the exam id and the next level and test ids from
 * the launching intent, asks the presenter for the result details and logs an analytics event. The
 * presenter's answer arrives in onGetExamResultDetailsResponse, which fills in the score and level
 * title and loads the first badge and gift images. It also hides both next-step buttons when there
 * is no next exam, test or level. The click handlers then open the next exam, the next level, the
 * answers screen or a result dialog, each keyed by the ids held in the fields.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsConstants;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.dialogs.ExamResultDetailsDialog;
import com.rendarex.islamicfiqh.interfaces.ExamResultDetailsView;
import com.rendarex.islamicfiqh.presenter.ExamResultDetailsPresenter;
import com.rendarex.islamicfiqh.remote.ExamResultResponse;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.FacebookEventLoggerHelper;

import retrofit2.Response;

public class ExamSuccessActivity extends BaseActivity implements ExamResultDetailsView {

    @BindView(R.id.mDegreeTextView)
    TextView mDegreeTextView;

    @BindView(R.id.mLevelNameTextView)
    TextView mLevelNameTextView;

    @BindView(R.id.mBadgeImageView)
    ImageView mBadgeImageView;

    @BindView(R.id.mGiftImageView)
    ImageView mGiftImageView;

    @BindView(R.id.mStudyNextLevelButton)
    Button mStudyNextLevel;

    @BindView(R.id.mTestNextLevelButton)
    Button mTestNextExam;

    ExamResultDetailsPresenter presenter;

    /**
     * exam_id is passed on to the answers screen and the result dialog; init replaces all three
     * defaults with values from the intent.
     */
    int exam_id = -1;
    int nextLevelId = 0;
    int nextTestId = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_success;
    }

    @Override
    protected void init() {
        presenter = new ExamResultDetailsPresenter(this);

        // Each id falls back to -1 when its extra is absent. The keys "next level" and "next test"
        // contain spaces and must match the sender's keys exactly.
        exam_id = getIntent().getIntExtra("exam_id", -1);
        nextLevelId = getIntent().getIntExtra("next level", -1);
        nextTestId = getIntent().getIntExtra("next test", -1);

        // The result comes back through onGetExamResultDetailsResponse, the ExamResultDetailsView
        // callback this activity implements.
        presenter.getExamResultDetails(AppSettings.getAuthorizationToken(this),AppSettings.getLanguageCode(this), exam_id);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "exam");
        FacebookEventLoggerHelper.setEvent(this,AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,params);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @OnClick(R.id.mTestNextLevelButton)
    public void testNextExam() {
        Intent intent = new Intent(this, StartExamActivity.class);
        intent.putExtra("id", nextTestId);
        // Only the id carries data here; the brief and the title are sent as empty strings.
        intent.putExtra("exam_brief", "");
        intent.putExtra("exam_title", "");
        startActivity(intent);
        // finish removes this result screen from the back stack, so pressing Back in the new exam
        // does not return here.
        finish();
    }

    @OnClick(R.id.mExamAnswersButton)
    public void examAnswers() {
        Intent intent = new Intent(this, AnswersActivity.class);
        intent.putExtra("exam_id", exam_id);
        startActivity(intent);
    }

    @OnClick(R.id.mStudyNextLevelButton)
    public void studyNextLevel() {
        Intent intent = new Intent(this, LevelActivity.class);
        intent.putExtra("level id", nextLevelId);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.mExamResultButton)
    public void examResult() {
        Bundle data = new Bundle();
        data.putInt("exam_id", exam_id);
        ExamResultDetailsDialog.newInstance(data).show(getSupportFragmentManager(), "exam_result");
    }

    @Override
    public void onGetExamResultDetailsResponse(Response<ExamResultResponse> response) {
        // A null response or a null body leaves the layout's default texts and images untouched.
        if (response != null && response.body() != null) {
            ExamResultResponse data = response.body();
            mDegreeTextView.setText(data.getYour_percentage());
            mLevelNameTextView.setText(data.getLevel_title());

            // No further exam or level: hide the "next" buttons and log the completion
            if (data.getNext_exam() == 0 || nextTestId == 0 || nextLevelId == 0) {
                mTestNextExam.setVisibility(View.GONE);
                mStudyNextLevel.setVisibility(View.GONE);

                Bundle params = new Bundle();
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "certificate");
                FacebookEventLoggerHelper.setEvent(this,AppEventsConstants.EVENT_NAME_PURCHASED,params);
            }

            if (data.getBadges() != null && !data.getBadges().isEmpty()) {
                // Only the first badge's medium thumbnail is shown; a null or empty list hides the
                // image view instead.
                CustomPicasso.picasso(this).load(data.getBadges().get(0).getMedium_thumb()).into(mBadgeImageView);
            } else {
                mBadgeImageView.setVisibility(View.GONE);
            }
            // Gifts follow the same first-item rule as badges.
            if (data.getGifts() != null && !data.getGifts().isEmpty()) {
                CustomPicasso.picasso(this).load(data.getGifts().get(0).getMedium_thumb()).into(mGiftImageView);
            } else {
                mGiftImageView.setVisibility(View.GONE);
            }


        }
    }
}
