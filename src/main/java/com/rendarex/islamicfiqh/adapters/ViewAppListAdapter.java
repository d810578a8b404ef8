/*
 * Shows a horizontal list of app screenshots from a list of image URLs, each scaled to a fixed
 * width and aspect ratio. onBindViewHolder strips a "_coverThumb" marker from each URL before
 * loading it through CustomPicasso. It then sizes the image from the screen width alone.
 * visibleItemPos starts at -1 and is only stored and returned here, for callers to track.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class ViewAppListAdapter extends RecyclerView.Adapter<ViewAppListAdapter.MyViewHolder> {

    private ArrayList<String> list;
    int screenWidth, screenHeight;
    Context context;

    /**
     * Stays -1 until a caller sets it, so readers can tell that no position has been recorded.
     */
    int visibleItemPos = -1;

    LinearLayoutManager layoutManager;

    public ViewAppListAdapter(Context context, LinearLayoutManager layoutManager, ArrayList<String> list, int screenWidth, int screenHeight) {
        this.list = list;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.context = context;
        this.layoutManager = layoutManager;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public ImageView main_imageView;

        public MyViewHolder(View view) {
            super(view);
            // Looked up by id directly; if the layout lacks main_imageView the field is null, and
            // binding fails.
            main_imageView = (ImageView) view.findViewById(R.id.main_imageView);

        }
    }

    public int getVisibleItemPos() {
        return visibleItemPos;
    }

    public void setVisibleItemPos(int visibleItemPos) {
        this.visibleItemPos = visibleItemPos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_view_app, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        String item_photo_url = list.get(position);

        // Null or empty URLs skip the image load, and the recycled row drops the image and any
        // pending load it had for another URL.
        if (item_photo_url != null && item_photo_url.length() > 0) {
            // Every occurrence is removed, so "a_coverThumb.jpg" loads as "a.jpg"; URLs without
            // the marker load unchanged.
            String real_item_photo_url = item_photo_url.replace("_coverThumb", "");
            CustomPicasso.picasso(context).load(real_item_photo_url).into(holder.main_imageView);
        } else {
            CustomPicasso.picasso(context).cancelRequest(holder.main_imageView);
            holder.main_imageView.setImageDrawable(null);
        }

        //Layout Params START
        LinearLayout.LayoutParams layoutParams;
        layoutParams = (LinearLayout.LayoutParams) holder.main_imageView.getLayoutParams();
        // With screenWidth 1080 an image is 432 wide and 432 × 696 / 392 ≈ 767.02 tall, truncated
        // to 767.
        layoutParams.width = (int) (screenWidth * 0.4);
        // Height is derived from the screen width, not the height, so the 392:696 width-to-height
        // ratio holds on any screen.
        layoutParams.height = (int) (screenWidth * 0.4 * 696.0 / 392.0);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
