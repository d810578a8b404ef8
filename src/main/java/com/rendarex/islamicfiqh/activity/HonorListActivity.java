package com.rendarex.islamicfiqh.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.HonorListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.HonorListView;
import com.rendarex.islamicfiqh.presenter.HonorListPresenter;
import com.rendarex.islamicfiqh.remote.HonorListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Honor list: one expandable group per user with points, its child showing the user's latest gift
 * and badge. It is loaded once, for the app language, when the screen opens.
 */
public class HonorListActivity extends BaseActivity implements HonorListView {

    ExpandableListView mHonorListView;

    HonorListPresenter presenter;
    HonorListAdapter honorListAdapter;
    List<HonorListResponse> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_honor_list;
    }

    @Override
    protected void init() {
        presenter = new HonorListPresenter(this);

        mHonorListView = findViewById(R.id.mHonorList);
        // The adapter holds this same list, so appending to it and notifying updates the groups.
        honorListAdapter = new HonorListAdapter(this, list);
        mHonorListView.setGroupIndicator(null);
        mHonorListView.setAdapter(honorListAdapter);

        findViewById(R.id.mBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter.getHonorList(AppSettings.getLanguageCode(this));
    }

    @Override
    public void onHonorListResponse(Response<List<HonorListResponse>> response) {
        // Non-2xx statuses arrive here with a null body.
        if (response != null && response.body() != null) {
            list.addAll(response.body());
            honorListAdapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.serverError));
        }
    }
}
