/*
 * Shows video items as a horizontal row of cards, each with a rounded cover thumbnail and a title,
 * sized from the screen dimensions passed in. The Lato typefaces are loaded from assets once in
 * the constructor and shared by every row. Each bind loads the thumbnail through CustomPicasso and
 * sets the card's width and height. It also wires a tap that serializes the item with Gson and
 * opens VideoDetailsActivity with it.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class VideosHorizntalListAdapter extends RecyclerView.Adapter<VideosHorizntalListAdapter.MyViewHolder> {

    private ArrayList<Item> list;
    /**
     * Screen size supplied by the caller; each card is sized as a fraction of it in
     * onBindViewHolder.
     */
    int screenWidth, screenHeight;
    Context context;
    Typeface text_font;
    Typeface text_font_light;

    public VideosHorizntalListAdapter(Context context, ArrayList<Item> list, int screenWidth, int screenHeight) {
        this.list = list;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.context = context;


        // Loading here rather than per bind reads each font file only once; createFromAsset throws
        // if the path is not found under assets.
        text_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_imageView)
        public ImageView item_imageView;

        @BindView(R.id.title_textView)
        public TextView title_textView;

        @BindView(R.id.main)
        public RelativeLayout main;
        @BindView(R.id.play_rl)
        public RelativeLayout play_rl;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_horizontal_video, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final Item item = list.get(position);

        holder.title_textView.setText(item.getTitle());
        holder.title_textView.setTypeface(text_font);
        CustomPicasso.picasso(context).load(item.getCover_thumbnail()).transform(ViewHelper.getRoundedCornerTransformation(5)).into(holder.item_imageView);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoDetailsActivity.class);
                // The item travels as a JSON string under the "item data" key, so the receiving
                // activity must read that key and parse the same shape back.
                intent.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                context.startActivity(intent);
            }
        });

        //Layout Params START
        RecyclerView.LayoutParams layoutParams;
        // The cast to RecyclerView.LayoutParams holds only because main is the row's root view
        // inside the RecyclerView; its params are edited in place before the row is laid out.
        layoutParams = (RecyclerView.LayoutParams) holder.main.getLayoutParams();
        // With screenWidth 1080 and screenHeight 1920, a card is 918 wide and 480 tall.
        layoutParams.width = (int) (screenWidth * 0.85);
        layoutParams.height = (int) (screenHeight * 0.25);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
