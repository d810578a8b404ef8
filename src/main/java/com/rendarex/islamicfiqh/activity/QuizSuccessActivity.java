/*
 * Shows the success screen: it reads the quiz id, asks the presenter for result details, and shows
 * the first badge and first gift image, hiding either image view when its list is absent or empty.
 * Buttons open the answers screen or the result details dialog with the same quiz id, and back
 * closes the screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.dialogs.QuizResultDetailsDialog;
import com.rendarex.islamicfiqh.interfaces.QuizResultDetailsView;
import com.rendarex.islamicfiqh.model.QuizResult;
import com.rendarex.islamicfiqh.presenter.QuizResultDetailsPresenter;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import retrofit2.Response;

public class QuizSuccessActivity extends BaseActivity implements QuizResultDetailsView {

    @BindView(R.id.mBadgeImageView)
    ImageView mBadgeImageView;
    @BindView(R.id.mGiftImageView)
    ImageView mGiftImageView;
    QuizResultDetailsPresenter presenter;
    int quiz_id = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_quiz_success;
    }

    @Override
    protected void init() {
        // Falls back to -1 when the extra is missing, and the value is still sent to the
        // presenter.
        quiz_id = getIntent().getIntExtra("quiz_id", -1);
        presenter = new QuizResultDetailsPresenter(this);
        presenter.getQuizResultDetails(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), quiz_id);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @OnClick(R.id.mQuizAnswersButton)
    public void quizAnswers() {
        Intent intent = new Intent(this, QuizAnswersActivity.class);
        intent.putExtra("quiz_id", quiz_id);
        startActivity(intent);
    }

    @OnClick(R.id.mQuizResultButton)
    public void quizResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("quiz_id", quiz_id);
        QuizResultDetailsDialog.newInstance(bundle).show(getSupportFragmentManager(), "quiz_result");
    }

    @Override
    public void onGetQuizResultDetailsResponse(Response<QuizResult> response) {
        // Without a body both image views keep the state they have in the layout.
        if (response == null || response.body() == null)
            return;

        QuizResult quizResult = response.body();
        // Only the first badge is shown; a result with three badges loads index 0 alone.
        if (quizResult.getBadges() == null || quizResult.getBadges().isEmpty()) {
            mBadgeImageView.setVisibility(View.GONE);
        } else {
            // Picasso fetches the medium thumbnail address asynchronously and places the image
            // into the view when it arrives.
            CustomPicasso.picasso(this).load(quizResult.getBadges().get(0).getMedium_thumb()).into(mBadgeImageView);
        }

        // Gifts follow the same rule as badges: absent or empty hides the view, otherwise only the
        // first is loaded.
        if (quizResult.getGifts() == null || quizResult.getGifts().isEmpty()) {
            mGiftImageView.setVisibility(View.GONE);
        } else {
            CustomPicasso.picasso(this).load(quizResult.getGifts().get(0).getMedium_thumb()).into(mGiftImageView);
        }
    }
}
