/*
 * Shows the user's gifts and the closed gifts in two three-column grids, along with a points
 * total. init builds an adapter over each list and requests the user's gifts. onGetMyGiftsResponse
 * fills the first list and then requests the closed gifts; that response fills the second list and
 * sets the points text. The two requests therefore run one after the other, never at the same
 * time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.GiftsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.GiftsView;
import com.rendarex.islamicfiqh.model.Gift;
import com.rendarex.islamicfiqh.presenter.GiftsPresenter;
import com.rendarex.islamicfiqh.remote.GiftsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GiftsActivity extends BaseActivity implements GiftsView {

    @BindView(R.id.mPointsTextView)
    TextView mPointsTextView;

    @BindView(R.id.mMyGiftsRv)
    RecyclerView mMyGiftsRecyclerView;

    @BindView(R.id.mClosedGiftsRv)
    RecyclerView mClosedGiftsRecyclerView;

    GiftsAdapter mMyGiftsAdapter;
    GiftsAdapter mClosedGiftsAdapter;

    GiftsPresenter presenter;

    List<Gift> myGifts = new ArrayList<>();
    List<Gift> closedGifts = new ArrayList<>();
    /**
     * Passed as the count argument to both gift requests.
     */
    int maxCount = 20;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_gifts;
    }

    @Override
    protected void init() {
        presenter = new GiftsPresenter(this);
        mMyGiftsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each adapter gets its own list, which the response handlers fill in place.
        mMyGiftsAdapter = new GiftsAdapter(this, myGifts);
        mMyGiftsRecyclerView.setAdapter(mMyGiftsAdapter);

        mClosedGiftsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mClosedGiftsAdapter = new GiftsAdapter(this, closedGifts);
        mClosedGiftsRecyclerView.setAdapter(mClosedGiftsAdapter);

        // Only the first request starts here; the second is started from its response handler.
        presenter.getMyGifts(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), maxCount);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @OnClick(R.id.mShareTextView)
    public void shareClicked() {
        share(getString(R.string.gifts), getString(R.string.gifts_share_text));
    }

    @Override
    public void onGetMyGiftsResponse(Response<GiftsResponse> response) {
        // A null or empty gift list leaves this grid unchanged, but the closed-gift request below
        // still runs.
        if (response != null && response.body() != null && response.body().getGifts() != null && !response.body().getGifts().isEmpty()) {
            myGifts.addAll(response.body().getGifts());
            mMyGiftsAdapter.notifyDataSetChanged();
        }
        // Closed gifts are requested once the user's own gifts have arrived
        presenter.getClosedGifts(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), maxCount);
    }

    @Override
    public void onGetClosedGiftsResponse(Response<GiftsResponse> response) {
        if (response != null && response.body() != null && response.body().getGifts() != null && !response.body().getGifts().isEmpty()) {
            closedGifts.addAll(response.body().getGifts());
            mClosedGiftsAdapter.notifyDataSetChanged();
        }
        // Points are shown whenever a body exists, even if the closed list is empty. For example,
        // a total of 40 shows as "Points : 40".
        if (response != null && response.body() != null) {
            mPointsTextView.setText("Points : " + response.body().getTotalPoints());
        }
    }
}
