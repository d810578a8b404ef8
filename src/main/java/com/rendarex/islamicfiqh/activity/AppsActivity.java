/*
 * Lists app items on top of ItemsActivity: a horizontal row of popular apps above a vertical list
 * that loads more pages as it is scrolled. The vertical adapter is built over the inherited
 * listData field, so setListData only has to refresh it. setPopularListData builds a new adapter
 * over horizontalListItems, and neither method uses the list passed in.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.AppsListAdapter;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.Item;

import java.util.ArrayList;

public class AppsActivity extends ItemsActivity {

    AppsListAdapter horizontalListAdapter;

    @Override
    protected void init() {

        type = "apps";

        // Padding of 10 dp on the left and 25 dp on top, with none on the right or bottom.
        horizontal_listview.setPadding(dpToPx(10), dpToPx(25), dpToPx(0), dpToPx(0));
    }


    @Override
    protected void setTitles() {
        title_textView.setText(getString(R.string.applications));
        items_textView.setText(getString(R.string.applications));
    }

    @Override
    protected void setListData(ArrayList<Item> listData) {
        listAdapter.notifyDataSetChanged();
    }


    @Override
    protected void setPopularListData(ArrayList<Item> listData) {
        horizontal_listview.setAdapter(new AppsListAdapter(context, horizontalListItems , screenWidth , screenHeight));
    }


    @Override
    protected void displayListView() {

        //********** The Apps List *******//
        final LinearLayoutManager listviewLayoutManager = new LinearLayoutManager(this);

        listAdapter = new ItemsListAdapter(listData, this, type);
        listview.setAdapter(listAdapter);

        // Reaching the bottom raises pageNum by one and requests that page with the last query.
        listAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {

                pageNum = pageNum + 1;
                getListItems(mLastQuery);

            }
        });

        listAdapter.setSameType(true);

        listview.setLayoutManager(listviewLayoutManager);

        //*********** The horizontal List *******//
        horizontal_listview.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The screen width and height are passed to the adapter.
        horizontalListAdapter = new AppsListAdapter(context, horizontalListItems , screenWidth, screenHeight);
        horizontal_listview.setAdapter(horizontalListAdapter);
        horizontal_listview.setLayoutManager(horizontalLayoutManager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_apps;
    }
}
