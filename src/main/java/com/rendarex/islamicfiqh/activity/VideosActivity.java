/*
 * Fills the shared item-list screen with videos. init sets the type string and finds the pager,
 * and setTitles labels both headings with the same videos string. displayListView sets up two
 * lists: a paged vertical list, and a horizontal strip of popular videos whose center item is
 * zoomed. The base class calls these hooks and owns the shared state they read, such as listData,
 * horizontalListItems, pageNum and the screen sizes.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.adapters.ShadowTransformer;
import com.rendarex.islamicfiqh.adapters.VideosHorizntalListAdapter;
import com.rendarex.islamicfiqh.component.CenterZoomLayoutManager;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.Item;

import java.util.ArrayList;

public class VideosActivity extends ItemsActivity {

    VideosHorizntalListAdapter mCardAdapter;
    ViewPager mPager;
    ShadowTransformer mCardShadowTransformer;

    @Override
    protected void init() {
        // The type set here is handed to ItemsListAdapter in displayListView, so it must be set
        // before that method runs.
        type = "videos";
        mPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    protected void setTitles() {
        title_textView.setText(getString(R.string.videos));
        items_textView.setText(getString(R.string.videos));
    }

    @Override
    protected void setListData(ArrayList<Item> items) {
        // This only refreshes the adapter. The adapter was built over listData, so new items
        // appear only if they were put into that same list.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setPopularListData(ArrayList<Item> items) {
        horizontal_listview.setAdapter(new VideosHorizntalListAdapter(context,horizontalListItems,screenWidth,screenHeight));
    }

    private VideosHorizntalListAdapter horizontalListAdapter;

    @Override
    protected void displayListView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        listAdapter = new ItemsListAdapter(listData, this, type);
        listview.setAdapter(listAdapter);
        listAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Each time the bottom is reached, the page number advances (for example 1 becomes
                // 2) and that page is fetched with the last query.
                VideosActivity.this.pageNum += 1;
                getListItems(mLastQuery);
            }
        });
        listAdapter.setSameType(true);
        listview.setLayoutManager(llm);


        horizontal_listview.setHasFixedSize(true);
        // CenterZoomLayoutManager is a LinearLayoutManager, so it can be switched to horizontal
        // scrolling for the popular strip.
        LinearLayoutManager layoutManager = new CenterZoomLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalListAdapter = new VideosHorizntalListAdapter(context,horizontalListItems,screenWidth,screenHeight);
        horizontal_listview.setAdapter(horizontalListAdapter);
        horizontal_listview.setLayoutManager(layoutManager);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_items;
    }
}
