/*
 * Shows the signed-in user's progress dashboard. init fills the name and email from stored
 * settings and asks DashboardPresenter for the dashboard, using the saved authorization token and
 * language. The presenter answers through onGetDashboardResponse, which keeps the body in the
 * dashboard field and fills the counters and level cards. Every tap handler except quizzes and
 * back reads that field, so they do nothing until a non-null response has arrived. The level
 * buttons open LevelActivity with the chosen level's id.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.OctogonImageView;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.dialogs.BadgesDialog;
import com.rendarex.islamicfiqh.dialogs.CertificationDialog;
import com.rendarex.islamicfiqh.dialogs.GiftsDialog;
import com.rendarex.islamicfiqh.dialogs.PassedExamDialog;
import com.rendarex.islamicfiqh.dialogs.QuizzesDialog;
import com.rendarex.islamicfiqh.interfaces.DashboardView;
import com.rendarex.islamicfiqh.model.Dashboard;
import com.rendarex.islamicfiqh.presenter.DashboardPresenter;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import retrofit2.Response;

public class DashboardActivity extends BaseActivity implements DashboardView {

    @BindView(R.id.mUserImageView)
    OctogonImageView mUserImageView;

    @BindView(R.id.mUserNameTextView)
    TextView mUserNameTextView;

    @BindView(R.id.mUserEmailTextView)
    TextView mUserEmailTextView;

    @BindView(R.id.mBadgesTextView)
    TextView mBadgesTextView;

    @BindView(R.id.mGiftsTextView)
    TextView mGiftsTextView;

    @BindView(R.id.mLessonsTextView)
    TextView mLessonsTextView;

    @BindView(R.id.mLevelsTextView)
    TextView mLevelsTextView;

    @BindView(R.id.mPresentCard)
    CardView mPresentCard;

    @BindView(R.id.mCurrentLevelImageView)
    CircularImageView mCurrentLevelImageView;

    @BindView(R.id.mCurrentLevelTitleTextView)
    TextView mCurrentLevelTitleTextView;

    @BindView(R.id.mCurrentLevelDescTextView)
    TextView mCurrentLevelDescTextView;

    @BindView(R.id.mUpNextCard)
    CardView mUpNextCard;

    @BindView(R.id.mNextLevelImageView)
    CircularImageView mNextLevelImageView;

    @BindView(R.id.mNextLevelTitleTextView)
    TextView mNextLevelTitleTextView;

    @BindView(R.id.mNextLevelDescTextView)
    TextView mNextLevelDescTextView;

    /**
     * Created in init with this activity as its view, which is how the response reaches
     * onGetDashboardResponse.
     */
    DashboardPresenter presenter;

    /**
     * Last dashboard received; it stays null until the first successful response and gates most
     * click handlers.
     */
    private Dashboard dashboard;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected void init() {
        presenter = new DashboardPresenter(this);

        // The full name is the stored first and last name joined by one space.
        mUserNameTextView.setText(AppSettings.getUserFirstName(this).concat(" ").concat(AppSettings.getUserLastName(this)));
        mUserEmailTextView.setText(AppSettings.getUserEmail(this));

        // Asynchronous, so the counters keep their layout values until the response arrives.
        presenter.getDashboard(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this));
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @OnClick(R.id.mCertificationLayout)
    public void certificationClicked() {
        // The certificate dialog only opens when the dashboard carries a non-empty certificate
        // URL, passed under "certificate_url".
        if (dashboard != null) {
            if (dashboard.getCertificate() != null && !dashboard.getCertificate().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("certificate_url", dashboard.getCertificate());
                CertificationDialog.newInstance(bundle).show(getSupportFragmentManager(), "certificate");
            }
        }
    }

    @OnClick(R.id.mPassedExamsLayout)
    public void passedExamsClicked() {
        if (dashboard != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("success_percentage", dashboard.getSuccessPercentage());
            PassedExamDialog.newInstance(bundle).show(getSupportFragmentManager(), "passed_exams");
        }
    }

    /**
     * Needs no dashboard data, so it works even before the response arrives.
     */
    @OnClick(R.id.mQuizzesLayout)
    public void quizzesClicked() {
        QuizzesDialog.newInstance().show(getSupportFragmentManager(), "quizzes");
    }

    @OnClick(R.id.mBadgesLayout)
    public void badgesClicked() {
        Bundle bundle = new Bundle();
        // The bundle is built before the null check, but it is only used once a dashboard is
        // present.
        if (dashboard != null) {
            bundle.putInt("badges_percentage", dashboard.getBadgesPercentages());
            BadgesDialog.newInstance(bundle).show(getSupportFragmentManager(), "gifts");
        }
    }

    @OnClick(R.id.mGiftsLayout)
    public void giftsClicked() {
        if (dashboard != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("gifts_percentage", dashboard.getGiftsPercentages());
            GiftsDialog.newInstance(bundle).show(getSupportFragmentManager(), "gifts");
        }
    }

    /**
     * Both level buttons send the level id under the "level id" key, and both do nothing when that
     * level is absent.
     */
    @OnClick(R.id.mCurentLevelButton)
    public void currentLevelClicked() {
        if (dashboard != null && dashboard.getCurrentLevel() != null) {
            Intent intent = new Intent(this, LevelActivity.class);
            intent.putExtra("level id", dashboard.getCurrentLevel().getId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.mNextLevelButton)
    public void nextLevelClicked() {
        if (dashboard != null && dashboard.getNextLevel() != null) {
            Intent intent = new Intent(this, LevelActivity.class);
            intent.putExtra("level id", dashboard.getNextLevel().getId());
            startActivity(intent);
        }
    }

    /**
     * A null response or an empty body is ignored and keeps any earlier dashboard, so a failed
     * reload does not blank the screen.
     */
    @Override
    public void onGetDashboardResponse(Response<Dashboard> response) {
        if (response != null) {
            if (response.body() != null) {
                dashboard = response.body();
                updateUi(dashboard);
            }
        }
    }

    private void updateUi(Dashboard dashboard) {
        // Each counter reads "earned/total"; for example, 3 badges out of 10 shows "3/10".
        mBadgesTextView.setText(String.valueOf(dashboard.getUserBadges()).concat("/").concat(String.valueOf(dashboard.getAllBadgesCount())));
        mGiftsTextView.setText(String.valueOf(dashboard.getUserGifts()).concat("/").concat(String.valueOf(dashboard.getAllGiftsCount())));
        mLessonsTextView.setText(String.valueOf(dashboard.getSeenLessonsCount()).concat("/").concat(String.valueOf(dashboard.getAllLessonsCount())));
        mLevelsTextView.setText(String.valueOf(dashboard.getFinishedLevelsCount()).concat("/").concat(String.valueOf(dashboard.getAllLevelsCount())));

        // Without a current level, the whole present card is hidden instead of showing empty text.
        if (dashboard.getCurrentLevel() != null) {
            mCurrentLevelTitleTextView.setText(dashboard.getCurrentLevel().getTitle());
            mCurrentLevelDescTextView.setText(dashboard.getCurrentLevel().getDescription());
            CustomPicasso.picasso(this).load(dashboard.getCurrentLevel().getMedium_thumbnail()).into(mCurrentLevelImageView);
        } else {
            mPresentCard.setVisibility(View.GONE);
        }

        // When there is no next level, the up-next card is hidden, and nextLevelClicked will also
        // do nothing.
        if (dashboard.getNextLevel() != null) {
            CustomPicasso.picasso(this).load(dashboard.getNextLevel().getMedium_thumbnail()).into(mNextLevelImageView);
            mNextLevelTitleTextView.setText(dashboard.getNextLevel().getTitle());
            mNextLevelDescTextView.setText(dashboard.getNextLevel().getDescription());
        } else {
            mUpNextCard.setVisibility(View.GONE);
        }
    }
}
