/*
 * Lists cards using the shared activity_items layout: a paged vertical list through
 * ItemsListAdapter and a horizontal strip of popular cards laid out by CenterZoomLayoutManager.
 * Reaching the bottom of the vertical list shows the loading image and fetches the next page with
 * the last query.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.CardsHorizontalListAdapter;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.component.CenterZoomLayoutManager;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.Item;

import java.util.ArrayList;

public class CardsActivity extends ItemsActivity {

    public CardsActivity() {
        super();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_items;
    }

    @Override
    protected void init() {
        type = "cards";
        // Padding is given in dp and converted to pixels: 10 on the left and right, 25 on top and
        // none at the bottom.
        horizontal_listview.setPadding(dpToPx(10), dpToPx(25), dpToPx(10), dpToPx(0));
    }


    @Override
    protected void setTitles() {
        title_textView.setText(getString(R.string.cards));
        items_textView.setText(getString(R.string.cards));
    }

    @Override
    protected void displayListView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listview.setLayoutManager(layoutManager);

        listAdapter = new ItemsListAdapter(listData, context, type);

        listAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The loading image becomes visible while the next page is fetched, and pageNum
                // rises by one, e.g. from 3 to 4, before the request with the same mLastQuery.
                loading_imageView.setVisibility(View.VISIBLE);
                pageNum += 1;
                getListItems(mLastQuery);
            }
        });
        listview.setAdapter(listAdapter);

        horizontal_listview.setHasFixedSize(true);
        // CenterZoomLayoutManager takes the place of a plain LinearLayoutManager for the popular
        // strip and is set to horizontal orientation.
        CenterZoomLayoutManager horizontalLayoutManager = new CenterZoomLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontal_listview.setAdapter(new CardsHorizontalListAdapter(horizontalListItems, this, screenWidth, screenHeight));
        horizontal_listview.setLayoutManager(horizontalLayoutManager);
    }

    @Override
    protected void setListData(ArrayList<Item> list) {
        // Only refreshes the view; the adapter already holds listData.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setPopularListData(ArrayList<Item> list) {
        // The popular strip gets a new adapter over the list passed in, while the adapter built at
        // startup uses horizontalListItems.
        horizontal_listview.setAdapter(new CardsHorizontalListAdapter(list, context, screenWidth, screenHeight));
    }

}
