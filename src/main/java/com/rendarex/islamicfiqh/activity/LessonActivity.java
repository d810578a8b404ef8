/*
 * Shows one lesson: init reads the lesson id from the launching intent and asks LessonPresenter
 * for it with the stored token and language code, and onGetLessonResponse fills in the title,
 * description and item list. Tapping an item opens the detail screen matching its item_type and
 * passes its id as "item_id".
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.LessonView;
import com.rendarex.islamicfiqh.model.Lesson;
import com.rendarex.islamicfiqh.model.SearchItem;
import com.rendarex.islamicfiqh.presenter.LessonPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class LessonActivity extends BaseActivity implements LessonView, ItemsAdapter.OnItemClickListener {

    @BindView(R.id.mLessonItemsRv)
    RecyclerView mLessonItemsRecyclerView;
    @BindView(R.id.mTitleTv)
    TextView mTitleTextView;
    @BindView(R.id.mDescriptionTextView)
    TextView mDescriptionTextView;

    ItemsAdapter itemsAdapter;
    List<SearchItem> items = new ArrayList<>();

    LessonPresenter presenter;
    int lesson_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_lesson;
    }

    @Override
    protected void init() {
        presenter = new LessonPresenter(this);

        // The id arrives under the "lesson id" extra; when it is absent, lesson 0 is requested.
        lesson_id = getIntent().getIntExtra("lesson id", 0);
        mLessonItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built over items, which stays empty until the response arrives and is
        // then filled in place and followed by notifyDataSetChanged.
        itemsAdapter = new ItemsAdapter(this, items, this);
        mLessonItemsRecyclerView.setAdapter(itemsAdapter);

        // The request is sent once from init, after the adapter is in place, so a response can
        // never reach an unset adapter.
        presenter.getLesson(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), lesson_id);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @Override
    public void onGetLessonResponse(Response<Lesson> response) {
        // A null response or body leaves the screen unchanged; items are added only when the
        // lesson carries a non-empty list.
        if (response != null && response.body() != null) {
            mTitleTextView.setText(response.body().getTitle());
            mDescriptionTextView.setText(response.body().getDescription());
            if (response.body().getItems() != null && !response.body().getItems().isEmpty()) {
                // Appends rather than replaces, so a second response would add its rows after the
                // existing ones.
                items.addAll(response.body().getItems());
                itemsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Each of the six known item_type strings opens its own detail activity; any other type
        // opens nothing. The checks are separate ifs, but because the strings differ, at most one
        // of them matches.
        if (items.get(position).getItem_type().equals("books")) {
            Intent intent = new Intent(context, BookDetailsActivity.class);
            intent.putExtra("item_id", items.get(position).getId());
            context.startActivity(intent);

        }
        if (items.get(position).getItem_type().equals("articles")) {
            Intent intent = new Intent(context, ArticleDetailsActivity.class);
            intent.putExtra("item_id", items.get(position).getId());
            context.startActivity(intent);
        }
        if (items.get(position).getItem_type().equals("cards")) {
            Intent intent = new Intent(context, CardsDetailsActivity.class);
            intent.putExtra("item_id", items.get(position).getId());
            context.startActivity(intent);
        }
        if (items.get(position).getItem_type().equals("videos")) {
            Intent intent = new Intent(context, VideoDetailsActivity.class);
            intent.putExtra("item_id", items.get(position).getId());
            context.startActivity(intent);

        }
        if (items.get(position).getItem_type().equals("apps")) {
            Intent intent = new Intent(context, AppDetailsActivity.class);
            intent.putExtra("item_id", items.get(position).getId());
            context.startActivity(intent);

        }
        if (items.get(position).getItem_type().equals("audios")) {
             Intent intent = new Intent(context, AudiosDetailsActivity.class);
            intent.putExtra("item_id", items.get(position).getId());
            context.startActivity(intent);
        }
    }
}
