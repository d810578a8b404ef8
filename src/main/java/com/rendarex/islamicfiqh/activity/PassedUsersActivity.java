/*
 * Shows a list of passed users in a RecyclerView and closes when the back button is tapped. init
 * gives the list a linear layout manager and an adapter built over the passedUsers list, then asks
 * PassedUsersPresenter for up to maxCount users in the saved language code. The presenter answers
 * through onGetPassedUsersResponse, which adds the response body to passedUsers and then notifies
 * the adapter.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.PassedUsersAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.PassedUsersView;
import com.rendarex.islamicfiqh.model.PassedUser;
import com.rendarex.islamicfiqh.presenter.PassedUsersPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PassedUsersActivity extends BaseActivity implements PassedUsersAdapter.OnItemClickListener, PassedUsersView {
    @BindView(R.id.mPassedUsersRv)
    RecyclerView passedUsersRv;

    PassedUsersPresenter presenter;
    /**
     * Nothing here ever clears the list, so a second response would add its users after those
     * already shown instead of replacing them.
     */
    List<PassedUser> passedUsers = new ArrayList<>();
    PassedUsersAdapter passedUsersAdapter;

    /**
     * The most users asked for in the one request made in init.
     */
    int maxCount = 20;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_passed_users;
    }

    @Override
    protected void init() {
        presenter = new PassedUsersPresenter(this);
        passedUsersRv.setLayoutManager(new LinearLayoutManager(PassedUsersActivity.this));
        passedUsersAdapter = new PassedUsersAdapter(PassedUsersActivity.this,passedUsers,this);
        passedUsersRv.setAdapter(passedUsersAdapter);
        // The request is made last, after the adapter is attached, so the response callback always
        // has an adapter to notify.
        presenter.getPassedUsers(AppSettings.getLanguageCode(this), maxCount);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onGetPassedUsersResponse(Response<List<PassedUser>> response) {
        // A null body, such as from an error response, adds nothing, but the adapter is still
        // notified below.
        if (response.body() != null) {
            passedUsers.addAll(response.body());
        }
        passedUsersAdapter.notifyDataSetChanged();
    }
}
