/*
 * Shows the user's badges in a horizontal list, with a percentage taken from the dialog's
 * arguments, and links to the full badges screen. setUp wires the list to an adapter over the
 * badges list, starts the presenter request and fills in the percentage text. The presenter
 * answers through the BadgesView callbacks, and of these only onGetMyBadgesResponse changes the
 * list.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.BadgesActivity;
import com.rendarex.islamicfiqh.adapters.BadgesAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.BadgesView;
import com.rendarex.islamicfiqh.model.Badge;
import com.rendarex.islamicfiqh.presenter.BadgesPresenter;
import com.rendarex.islamicfiqh.remote.BadgesResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class BadgesDialog extends BaseDialog implements BadgesView {
    private static final String TAG = BadgesDialog.class.getSimpleName();
    private int percentage = 0;
    /**
     * Shared with the adapter by reference; only onGetMyBadgesResponse adds to it.
     */
    List<Badge> badges = new ArrayList<>();
    @BindView(R.id.mMyBadgesRv)
    RecyclerView mBadgesRecyclerView;
    BadgesAdapter badgesAdapter;
    @BindView(R.id.mPercentageTextView)
    TextView mPercentageTextView;
    BadgesPresenter presenter;

    @Override
    protected void setUp(View view) {
        presenter = new BadgesPresenter(this);
        // The list is horizontal and not reversed. The adapter is attached before the request goes
        // out, so a reply finds the adapter in place.
        mBadgesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        badgesAdapter = new BadgesAdapter(getActivity(), badges);
        mBadgesRecyclerView.setAdapter(badgesAdapter);
        presenter.getBadges(AppSettings.getAuthorizationToken(getActivity()), AppSettings.getLanguageCode(getActivity()), 20);

        percentage = getArguments().getInt("badges_percentage", 0);
        // A stored 75 shows as "75%", and a missing key shows "0%".
        mPercentageTextView.setText(percentage + "%");

    }

    public static BadgesDialog newInstance(Bundle args) {
        BadgesDialog frag = new BadgesDialog();
        frag.setArguments(args);
        return frag;
    }

    public static BadgesDialog newInstance() {
        BadgesDialog frag = new BadgesDialog();
        frag.setArguments(new Bundle());
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_badges, viewGroup, false);
    }

    @OnClick(R.id.mViewMoreTextView)
    public void viewMoreClicked() {
        // Opens BadgesActivity on top without dismissing this dialog.
        startActivity(new Intent(getActivity(), BadgesActivity.class));
    }

    @Override
    public void onGetClosedBadgesResponse(Response<BadgesResponse> response) {

    }

    @Override
    public void onGetMyBadgesResponse(Response<BadgesResponse> response) {
        // A null response, body or badge list, or an empty list, leaves the rows as they are.
        // Otherwise the badges are appended and the adapter redraws.
        if (response != null && response.body() != null && response.body().getBadges() != null && !response.body().getBadges().isEmpty()) {
            badges.addAll(response.body().getBadges());
            badgesAdapter.notifyDataSetChanged();

        }

    }
}
