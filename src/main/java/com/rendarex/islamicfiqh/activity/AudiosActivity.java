/*
 * Sets up the shared items screen for audio. init sets the type to "audios" and pads the popular
 * strip. displayListView attaches a vertical list over listData that requests the next page at its
 * end, plus a horizontal strip of popular audio over horizontalListItems with a zoom-toward-centre
 * layout. When new data arrives, setListData only refreshes the vertical list and
 * setPopularListData swaps in a new strip adapter.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.AudioHorizntalListAdapter;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.component.CenterZoomLayoutManager;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.Item;

import java.util.ArrayList;

public class AudiosActivity extends ItemsActivity {
    AudioHorizntalListAdapter horizontalListAdapter;

    @Override
    protected void init() {
        type = "audios";
        // Left padding of 10dp and top padding of 40dp, so this strip starts lower than the
        // article version.
        horizontal_listview.setPadding(dpToPx(10),dpToPx(40),dpToPx(0),dpToPx(0));

    }

    @Override
    protected void setTitles() {

        title_textView.setText(getString(R.string.audios));
        items_textView.setText(getString(R.string.audios));
    }

    @Override
    protected void setListData(ArrayList<Item> items) {
        // Only a refresh: items is ignored, and the adapter reads listData directly.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setPopularListData(ArrayList<Item> items) {
        // Replaces the strip adapter on each call; the horizontalListAdapter field still points at
        // the first one.
        horizontal_listview.setAdapter(new AudioHorizntalListAdapter(context, horizontalListItems, screenWidth, screenHeight));
    }

    @Override
    protected void displayListView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listAdapter = new ItemsListAdapter(listData, this, type);
        listview.setAdapter(listAdapter);
        // Reaching the bottom bumps pageNum and repeats mLastQuery for the next page.
        listAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                pageNum++;
                getListItems(mLastQuery);
            }
        });

        listAdapter.setSameType(true);
        listview.setLayoutManager(layoutManager);

        horizontal_listview.setHasFixedSize(true);
        CenterZoomLayoutManager centerZoomLayoutManager = new CenterZoomLayoutManager(this);
        centerZoomLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalListAdapter = new AudioHorizntalListAdapter(context, horizontalListItems, screenWidth, screenHeight);
        horizontal_listview.setAdapter(horizontalListAdapter);
        horizontal_listview.setLayoutManager(centerZoomLayoutManager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_items;
    }
}
