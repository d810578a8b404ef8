/*
 * Shows one level and its lessons. init reads the level id from the launching intent, puts an
 * adapter over the lessons list, and asks LevelPresenter for the level using the stored token and
 * language code. onGetLevelResponse fills that list and sets the title and description, and
 * tapping a lesson opens LessonActivity with that lesson's id. A favourite tap records the row in
 * currentItemPosition and asks FavouritePresenter to add or remove the lesson. The matching
 * success callback then flips that row's liked flag.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.LessonsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.FavouriteViewInterface;
import com.rendarex.islamicfiqh.interfaces.LevelView;
import com.rendarex.islamicfiqh.model.Lesson;
import com.rendarex.islamicfiqh.model.Level;
import com.rendarex.islamicfiqh.presenter.FavouritePresenter;
import com.rendarex.islamicfiqh.presenter.LevelPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LevelActivity extends BaseActivity implements LevelView, LessonsAdapter.OnItemClickListener, FavouriteViewInterface {
    LevelPresenter presenter;
    FavouritePresenter favouritePresenter;
    LessonsAdapter lessonsAdapter;
    /**
     * Shared by reference with the adapter, so it is changed in place and the adapter is notified
     * rather than the list being replaced.
     */
    List<Lesson> lessons = new ArrayList<>();
    int level_id = 0;
    @BindView(R.id.mTitleTv)
    TextView mTitleTextView;
    @BindView(R.id.mDescriptionTextView)
    TextView mDescriptionTextView;
    @BindView(R.id.mLessonsRv)
    RecyclerView mLessonsRecyclerView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_level;
    }

    @Override
    protected void init() {
        // Falls back to 0 when the caller passed no "level id" extra, and that 0 is still sent to
        // the presenter.
        level_id = getIntent().getIntExtra("level id", 0);
        presenter = new LevelPresenter(this);
        favouritePresenter = new FavouritePresenter(this);
        mLessonsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lessonsAdapter = new LessonsAdapter(this, lessons, this);
        mLessonsRecyclerView.setAdapter(lessonsAdapter);
        presenter.getLevel(AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(this), level_id);
    }

    @Override
    public void onGetLevelResponse(Response<Level> response) {
        // A null response or body leaves the screen unchanged. A body without lessons still sets
        // the title and description.
        if (response != null && response.body() != null) {
            if (response.body().getLessons() != null) {
                lessons.addAll(response.body().getLessons());
                lessonsAdapter.notifyDataSetChanged();
            }
            mTitleTextView.setText(response.body().getTitle());
            mDescriptionTextView.setText(response.body().getDescription());
        }
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, LessonActivity.class);
        intent.putExtra("lesson id", lessons.get(position).getId());
        startActivity(intent);
        Log.d("item", "clicked");
    }

    /**
     * Row of the pending favourite request. It is -1 until the first favourite tap and is
     * overwritten by each later tap, so the success callbacks update whichever row was tapped
     * last.
     */
    int currentItemPosition = -1;

    @Override
    public void onFavouriteClicked(int pos) {
        Log.d("favourite", "clicked");
        currentItemPosition = pos;
        // The lesson's current liked flag picks the call: an unliked lesson is added and a liked
        // one is removed, both under the "lessons" category.
        if (!lessons.get(pos).isIs_liked())
            favouritePresenter.addToFavourite(context, lessons.get(pos).getId(), "lessons");
        else
            favouritePresenter.removeFromFavourite(context, lessons.get(pos).getId(), "lessons");
    }

    @Override
    public void onAddToFavouriteSuccess(Response<Object> response) {
        // Only the local flag changes, and the whole list is redrawn through notifyDataSetChanged.
        lessons.get(currentItemPosition).setIs_liked(true);
        lessonsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRemoveFromFavouriteSuccess(Response<Object> response) {
        lessons.get(currentItemPosition).setIs_liked(false);
        lessonsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFavouritesSuccess(Response<LinkedTreeMap<String, Object>> response) {

    }
}
