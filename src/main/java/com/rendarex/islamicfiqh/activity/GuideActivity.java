/*
 * Offers a menu of entry points. init shows the exams entry only to a logged-in user. Each tap
 * starts another screen: the level explorer from either the start button or the topic library, the
 * knowledge tests, the honor list or the passed users.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.mExamsLayout)
    LinearLayout mExamsLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        // Login is checked only in init, so a change while this screen is open does not update the
        // layout.
        if (AppSettings.isLoggedIn(this)) {
            mExamsLayout.setVisibility(View.VISIBLE);
        } else {
            mExamsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Two views share this handler, and both open ExploreActivity.
     */
    @OnClick({R.id.mStartBtn, R.id.mTopicLibraryLayout})
    public void startButtonClicked() {
        startActivity(new Intent(context, ExploreActivity.class));
    }

    @OnClick(R.id.mExamsLayout)
    public void examsClicked() {
        startActivity(new Intent(context, TestYourKnowledgeActivity.class));
    }

    @OnClick(R.id.mHonorListLayout)
    public void honorListClicked() {
        startActivity(new Intent(context, HonorListActivity.class));
    }

    @OnClick(R.id.mPassedUsersLayout)
    public void passedUsersClicked() {
        startActivity(new Intent(context, PassedUsersActivity.class));
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }
}
