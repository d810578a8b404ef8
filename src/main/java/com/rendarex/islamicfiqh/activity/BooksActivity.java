/*
 * Lists books in two views: a vertical, paged list through ItemsListAdapter and a horizontal list
 * of popular books through BooksHorizontalListAdapter. Reaching the bottom of the vertical list
 * requests the next page with the last query. New data appears when the adapter built around
 * listData is notified.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.BooksHorizontalListAdapter;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.Item;

import java.util.ArrayList;

public class BooksActivity extends ItemsActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_books;
    }

    @Override
    protected void init() {
        type = "books";
    }

    @Override
    protected void setTitles() {
        title_textView.setText(getString(R.string.books));
        items_textView.setText(getString(R.string.books));
    }

    @Override
    protected void setListData(ArrayList<Item> list) {
        // Only refreshes the view; the adapter reads listData, which it received in
        // displayListView, rather than the list argument.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setPopularListData(ArrayList<Item> list) {
        // Builds a fresh horizontal adapter over horizontalListItems each time popular data
        // arrives.
        horizontal_listview.setAdapter(new BooksHorizontalListAdapter(horizontalListItems, context, screenWidth, screenHeight));
    }

    @Override
    protected void displayListView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        listAdapter = new ItemsListAdapter(listData, this, type);
        listview.setAdapter(listAdapter);

        listAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The page number moves up before fetching, e.g. from 1 to 2, and reusing
                // mLastQuery keeps the next page inside the current search.
                pageNum += 1;
                getListItems(mLastQuery);
            }
        });

        listAdapter.setSameType(true);

        listview.setLayoutManager(layoutManager);

        horizontal_listview.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The popular strip starts with the same adapter type that setPopularListData later
        // rebuilds.
        horizontal_listview.setAdapter(new BooksHorizontalListAdapter(horizontalListItems, this, screenWidth, screenHeight));
        horizontal_listview.setLayoutManager(horizontalLayoutManager);

    }

}
