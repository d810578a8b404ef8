/*
 * Supplies ViewPager pages, one card per Item, each showing a title and a rounded small cover
 * sized from the screen. instantiateItem inflates and binds a page, records its CardView by
 * position in mViews, and returns the root view as the page key. destroyItem removes that page and
 * clears its slot. The CardAdapter methods let other code read those cards and the base elevation
 * taken from the first card built.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Indexed by page position. A slot holds null until its page is created and again after the
     * page is destroyed, so getCardViewAt can return null.
     */
    private List<CardView> mViews;
    private List<Item> mData;
    /**
     * Zero until the first page is built, then fixed to that card's elevation for all later pages.
     */
    private float mBaseElevation;
    Context context;
    int screenWidth, screenHeight;

    public CardPagerAdapter(Context context, ArrayList<Item> data,
                            int screenWidth, int screenHeight) {
        mData = data;
        this.context = context;
        mViews = new ArrayList<>();
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    public int getCount() {
        return mData.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.list_adapter_horizontal_video, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Reserves room for the largest elevation callers may set: a base of 2 gives a maximum of
        // 16.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // The list grows with empty slots up to the position, so a page can be instantiated
        // first at any position, e.g. a later page restored after rotation.
        while (position >= mViews.size()) {
            mViews.add(null);
        }
        mViews.set(position, cardView);
        return view;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(Item item, View view) {
        TextView textView = (TextView) view.findViewById(R.id.title_textView);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_imageView);

        textView.setText(item.getTitle());
        CustomPicasso.picasso(context).load(item.getSmall_cover_videos_thumbnail())
                .transform(ViewHelper.getRoundedCornerTransformation(5))
                .into(imageView);

        FrameLayout main_layout = (FrameLayout) view.findViewById(R.id.main);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) main_layout.getLayoutParams();
        // A 1080 by 1920 screen makes the card frame 648 wide and 480 high.
        layoutParams.width = (int) (screenWidth * 0.60);
        layoutParams.height = (int) (screenHeight * 0.25);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root view as its key, so an identity comparison is
        // enough.
        return view == o;
    }
}
