/*
 * Pages through video items as a swipeable banner, inflating one page per position with the item's
 * large header image. instantiateItem adds the page to the container and returns the page view
 * itself as its key. isViewFromObject matches that key by equality, and destroyItem removes it.
 * Tapping a page opens VideoDetailsActivity with the item as Gson JSON. No paging state is saved
 * or restored.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class VideosHorizontalAdapter extends PagerAdapter {

    private LayoutInflater inflater;

    private ArrayList<Item> items;
    private Context context;

    public VideosHorizontalAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.list_adapter_horizontal_video, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_imageView);

        final Item item = items.get(position);

        CustomPicasso.picasso(context).load(item.getBig_header()).transform(ViewHelper.getRoundedCornerTransformation(5)).into(imageView);


        // PagerAdapter requires instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(itemView, 0);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoDetailsActivity.class);
                intent.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                context.startActivity(intent);
            }
        });

        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Equality works as the match because instantiateItem returns the page view itself as its
        // key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no adapter state, and restoreState above ignores whatever it is
        // given.
        return null;
    }

}
