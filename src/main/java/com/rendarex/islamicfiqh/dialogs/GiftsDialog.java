/*
 * Lists gifts from the presenter in a horizontal RecyclerView and prints a percentage read from
 * the "gifts_percentage" argument. setUp finds the views, links "view more" to GiftsActivity,
 * gives the adapter the shared gifts list, then asks GiftsPresenter for gifts with the stored
 * authorization token and language code. The presenter answers through onGetMyGiftsResponse, which
 * appends to that list and refreshes the adapter. The arguments bundle must be non-null, as
 * newInstance(Bundle) sets it, because setUp reads it without a check.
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

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.GiftsActivity;
import com.rendarex.islamicfiqh.adapters.GiftsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.GiftsView;
import com.rendarex.islamicfiqh.model.Gift;
import com.rendarex.islamicfiqh.presenter.GiftsPresenter;
import com.rendarex.islamicfiqh.remote.GiftsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Shows the user's gifts in a horizontal strip, along with a percentage passed in the arguments.
 */
public class GiftsDialog extends BaseDialog implements GiftsView {
    /**
     * Starts at 0 and is replaced in setUp; a bundle without "gifts_percentage" shows "0%".
     */
    private int percentage = 0;
    /**
     * Shared with giftsAdapter and only ever appended to, never reassigned, so the adapter keeps
     * reading the same list object.
     */
    List<Gift> gifts = new ArrayList<>();
    RecyclerView mGiftsRecyclerView;
    GiftsAdapter giftsAdapter;
    TextView mPercentageTextView;
    GiftsPresenter presenter;

    @Override
    protected void setUp(View view) {
        mGiftsRecyclerView = view.findViewById(R.id.mMyGiftsRv);
        mPercentageTextView = view.findViewById(R.id.mPercentageTextView);
        view.findViewById(R.id.mViewMoreTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMoreClicked();
            }
        });

        presenter = new GiftsPresenter(this);
        // Horizontal and not reversed, so the first gift in the list sits at the strip's start.
        mGiftsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares the gifts list, so appending to it and notifying updates the strip.
        giftsAdapter = new GiftsAdapter(getActivity(), gifts);
        mGiftsRecyclerView.setAdapter(giftsAdapter);
        // onGetMyGiftsResponse uses giftsAdapter, so the adapter is set before this request goes
        // out; the value 20 is passed to the presenter as it stands.
        presenter.getMyGifts(AppSettings.getAuthorizationToken(getActivity()), AppSettings.getLanguageCode(getActivity()), 20);

        // A missing key gives 0, so 0 prints "0%" and 75 prints "75%"; getArguments() returning
        // null here would throw.
        percentage = getArguments().getInt("gifts_percentage", 0);
        mPercentageTextView.setText(percentage + "%");
    }

    public static GiftsDialog newInstance(Bundle args) {
        GiftsDialog frag = new GiftsDialog();
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_gifts, viewGroup, false);
    }

    /**
     * Opens the full gifts screen.
     */
    public void viewMoreClicked() {
        startActivity(new Intent(getActivity(), GiftsActivity.class));
    }

    @Override
    public void onGetMyGiftsResponse(Response<GiftsResponse> response) {
        // A null response, null body, or null or empty gift list leaves the strip unchanged; each
        // accepted response is added after what is already there, so two responses with the same
        // gifts show them twice.
        if (response != null && response.body() != null && response.body().getGifts() != null && !response.body().getGifts().isEmpty()) {
            gifts.addAll(response.body().getGifts());
            giftsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closed gifts are not requested here; only onGetMyGiftsResponse fills this dialog.
     */
    @Override
    public void onGetClosedGiftsResponse(Response<GiftsResponse> response) {

    }
}
