/*
 * Shows the user's badges and the closed badges in two three-column grids, along with a points
 * total. init() sets up both grids over lists the activity owns and asks the presenter for the
 * user's badges. The reply handler appends them and only then requests the closed badges, so the
 * two loads run one after the other. Each reply that has a body replaces the points label with its
 * total.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.BadgesAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.BadgesView;
import com.rendarex.islamicfiqh.model.Badge;
import com.rendarex.islamicfiqh.presenter.BadgesPresenter;
import com.rendarex.islamicfiqh.remote.BadgesResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BadgesActivity extends BaseActivity implements BadgesView {

    @BindView(R.id.mMyBadgesRv)
    RecyclerView mMyBadgesRecyclerView;
    @BindView(R.id.mClosedBadgesRv)
    RecyclerView mClosedBadgesRecyclerView;
    @BindView(R.id.mPointsTextView)
    TextView mPointsTextView;

    BadgesPresenter presenter;
    BadgesAdapter mMyBadgesAdapter, mClosedBadgesAdapter;
    /**
     * The adapters are built over these same list objects, so addAll() followed by
     * notifyDataSetChanged() is enough to show new badges; nothing here clears them, so each reply
     * appends.
     */
    List<Badge> myBadges = new ArrayList<>();
    List<Badge> closedBadges = new ArrayList<>();

    /**
     * Passed as the count for both requests.
     */
    int maxCount = 20;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_bagdes;
    }

    @Override
    protected void init() {
        presenter = new BadgesPresenter(this);

        mMyBadgesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mMyBadgesAdapter = new BadgesAdapter(this, myBadges);
        mMyBadgesRecyclerView.setAdapter(mMyBadgesAdapter);

        mClosedBadgesRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mClosedBadgesAdapter = new BadgesAdapter(this, closedBadges);
        mClosedBadgesRecyclerView.setAdapter(mClosedBadgesAdapter);

        presenter.getBadges(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), maxCount);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @Override
    public void onGetMyBadgesResponse(Response<BadgesResponse> response) {
        // An empty or missing list leaves the grid as it was.
        if (response != null && response.body() != null && !response.body().getBadges().isEmpty()) {
            myBadges.addAll(response.body().getBadges());
            mMyBadgesAdapter.notifyDataSetChanged();
        }
        // The closed badges are requested whatever this reply held, even a failed one.
        presenter.getClosedBadges(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), maxCount);
        if (response != null && response.body() != null)
            mPointsTextView.setText("Points : " + response.body().getTotalPoints());
    }

    @Override
    public void onGetClosedBadgesResponse(Response<BadgesResponse> response) {
        if (response != null && response.body() != null && !response.body().getBadges().isEmpty()) {
            closedBadges.addAll(response.body().getBadges());
            mClosedBadgesAdapter.notifyDataSetChanged();
        }
        // This reply comes after the first one, so its total is the one left on screen.
        if (response != null && response.body() != null)
            mPointsTextView.setText("Points : " + response.body().getTotalPoints());
    }

    @OnClick(R.id.mShareTextView)
    public void shareClicked() {
        // Shares the badges title and share text through the base activity's share().
        share(getString(R.string.badges), getString(R.string.badges_share_text));
    }
}
