/*
 * Lists learning levels. init requests the levels from the presenter and sets up a vertical
 * RecyclerView over the shared levels list. onGetLevelsResponse appends the returned levels to
 * that same list and refreshes the adapter. The adapter reports taps by position, and the handlers
 * resolve each position against levels to open a level, start its exam or show its exam result.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.LevelAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.dialogs.ExamResultDetailsDialog;
import com.rendarex.islamicfiqh.interfaces.LevelsView;
import com.rendarex.islamicfiqh.model.Level;
import com.rendarex.islamicfiqh.presenter.LevelsPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ExploreActivity extends BaseActivity implements LevelAdapter.OnItemClickListener, LevelsView {

    @BindView(R.id.mLevelsListRV)
    RecyclerView levelsRecyclerView;

    LevelAdapter levelsAdapter;
    /**
     * The adapter receives this exact list instance, so it must be changed in place rather than
     * replaced for the adapter to see updates.
     */
    List<Level> levels = new ArrayList<>();

    LevelsPresenter presenter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_explore;
    }

    @Override
    protected void init() {
        presenter = new LevelsPresenter(this);
        // The reply is handled in onGetLevelsResponse, which uses levelsAdapter, assigned a few
        // lines below.
        presenter.getLevels(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this));
        levelsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        levelsAdapter = new LevelAdapter(this, levels, this);
        levelsRecyclerView.setAdapter(levelsAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // position must lie within levels, or get throws IndexOutOfBoundsException.
        Level level = levels.get(position);
        Intent intent = new Intent(this, LevelActivity.class);
        intent.putExtra("level id", level.getId());
        startActivity(intent);
    }

    @Override
    public void enterExamClicked(int position) {
        Intent intent = new Intent(this, StartExamActivity.class);
        intent.putExtra("id", levels.get(position).getExam_id());
        intent.putExtra("exam_brief", "");
        intent.putExtra("exam_title", "");
        startActivity(intent);
    }

    @Override
    public void onExamResultClicked(int position) {
        Bundle data = new Bundle();
        data.putInt("exam_id", levels.get(position).getExam_id());
        ExamResultDetailsDialog.newInstance(data).show(getSupportFragmentManager(), "exam_result");
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @Override
    public void onGetLevelsResponse(Response<List<Level>> response) {
        // A missing or empty body leaves the list unchanged; a non-empty one is appended to any
        // levels already present.
        if (response != null && response.body() != null && !response.body().isEmpty()) {
            levels.addAll(response.body());
            levelsAdapter.notifyDataSetChanged();
        }
    }
}
