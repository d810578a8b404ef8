/*
 * Shows the results of one search whose section and query arrive as intent extras. init attaches a
 * SearchAdapter over the items list to the RecyclerView, then asks SearchPresenter to search,
 * passing maxCount, the section, the query, and the stored authorization token and language code.
 * The presenter calls back onSearchResponse, which either appends the results to that list and
 * refreshes the adapter, or hides the list and shows a no-result message. Tapping a row goes
 * through onItemClick, which opens a details screen chosen by the item's type and passes its id
 * under "item_id".
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.SearchAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.SearchView;
import com.rendarex.islamicfiqh.model.SearchItem;
import com.rendarex.islamicfiqh.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SearchActivity extends BaseActivity implements SearchView, SearchAdapter.OnItemClickListener {
    @BindView(R.id.title_textView)
    TextView title_textView;

    @BindView(R.id.mSearchResultRv)
    RecyclerView searchResultRecyclerView;

    SearchAdapter adapter;
    SearchPresenter presenter;
    /**
     * Passed to the adapter in init. onSearchResponse only appends to this list and onItemClick
     * indexes it by the clicked position, so adapter positions and list indices must stay in step.
     */
    List<SearchItem> items = new ArrayList<>();

    /**
     * Sent as the first argument of the search request and never changed, so each search is made
     * with 10.
     */
    int maxCount = 10;
    @BindView(R.id.mNoResultFoundTextView)
    TextView mNoResultFoundTextView;


    /**
     * Extra keys the launching code must use. If an extra is missing, getStringExtra returns null
     * and that null is passed on to the presenter unchanged.
     */
    public static final String SEARCH_SECTION = "search_section";
    public static final String SEARCH_QUERY = "search_text";

    String searchSection;
    String searchQuery;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        title_textView.setText(getString(R.string.search_result));

        searchSection = getIntent().getStringExtra(SEARCH_SECTION);
        searchQuery = getIntent().getStringExtra(SEARCH_QUERY);

        presenter = new SearchPresenter(this);

        // The adapter is attached before the request starts, so a later response only has to fill
        // the list and notify the adapter.
        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this, items, this);
        searchResultRecyclerView.setAdapter(adapter);

        presenter.search(maxCount, searchSection, searchQuery, AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context));
    }

    @Override
    public void onSearchResponse(Response<List<SearchItem>> response) {
        // A null response, a null body and an empty list are all treated as no results. Results
        // are appended, not swapped in, so a second response would add to the rows of the first.
        if(response != null && response.body() != null && !response.body().isEmpty()) {
            items.addAll(response.body());
            adapter.notifyDataSetChanged();
        }else {
            searchResultRecyclerView.setVisibility(View.GONE);
            mNoResultFoundTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The type string is compared against books, articles, cards, videos, apps and audios in
        // turn. A type matching none of them starts no activity, and every target receives the id
        // under the same key, item_id.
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

    /**
     * Bound to the toolbar back image, and it only finishes this activity.
     */
    @OnClick(R.id.back_imageView)
    public void backClicked(View view){
        finish();
    }
}
