/*
 * Lists apps as cards, each showing a title, a description, view and like counts, and a thumbnail.
 * The two fonts are loaded once when the adapter is built and applied on every bind. Thumbnails
 * load through CustomPicasso. Tapping a card turns its Item into JSON and starts
 * AppDetailsActivity with it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.AppDetailsActivity;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class AppsListAdapter extends RecyclerView.Adapter<AppsListAdapter.MyViewHolder> {

    /**
     * This is the caller's list, kept by reference. Binding and getItemCount both read it
     * directly.
     */
    private ArrayList<Item> list;
    int screenWidth , screenHeight;
    Context context;
    Typeface text_font,text_font_light;

    /**
     * Every child view is looked up once, when the holder is created, so binding does not repeat
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title_textView, description_textView, seen_textView, like_textView, comments_textView,details_textView;
        public ImageView seen_imageView, like_imageView, comments_imageView,imageView;
        public LinearLayout main,info_ll;

        public MyViewHolder(View view) {
            super(view);
            title_textView = (TextView) view.findViewById(R.id.title_textView);
            description_textView = (TextView) view.findViewById(R.id.description_textView);
            seen_textView = (TextView) view.findViewById(R.id.seen_textView);
            like_textView = (TextView) view.findViewById(R.id.like_textView);
            comments_textView = (TextView) view.findViewById(R.id.comments_textView);
            details_textView = (TextView) view.findViewById(R.id.details_textView);
            seen_imageView = (ImageView) view.findViewById(R.id.seen_imageView);
            like_imageView = (ImageView) view.findViewById(R.id.like_imageView);
            comments_imageView = (ImageView) view.findViewById(R.id.comments_imageView);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            main = (LinearLayout) view.findViewById(R.id.main);
            info_ll = (LinearLayout) view.findViewById(R.id.info_ll);
        }
    }

    public AppsListAdapter(Context context, ArrayList<Item> Items, int screenWidth, int screenHeight) {
        this.list = Items;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.context = context;
        // Loading typefaces reads the font files from assets, so doing it here keeps that work out
        // of scrolling.
        text_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_apps, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Item item = list.get(position);
        holder.title_textView.setText(item.getTitle());
        holder.description_textView.setText(item.getDescription());
        // Adding the value to an empty string turns it into text, so setText gets a CharSequence.
        // The like count is requested for the "apps" type.
        holder.seen_textView.setText(""+item.getViews());
        holder.like_textView.setText(""+item.getLikesCount("apps"));
        holder.title_textView.setTypeface(text_font);
        holder.description_textView.setTypeface(text_font_light);
        holder.like_textView.setTypeface(text_font_light);
        holder.comments_textView.setTypeface(text_font_light);
        holder.seen_textView.setTypeface(text_font_light);
        holder.details_textView.setTypeface(text_font_light);
        CustomPicasso.picasso(context).load(item.getMedium_thumbnail()).into(holder.imageView);


        // The listener is replaced on every bind and captures this position's item, so a tap on a
        // recycled card opens the app it currently shows.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

                Intent intent = new Intent(context, AppDetailsActivity.class);
                // Gson turns the whole Item into a JSON string sent under the "item data" key, so
                // the detail screen receives a serialized copy, not the same object.
                intent.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                context.startActivity(intent);
            }
        });

        LinearLayout.LayoutParams info_ll_layout_params = (LinearLayout.LayoutParams) holder.info_ll.getLayoutParams();
        // The info section is made 52% of the screen width, with the fraction dropped: a
        // 1080-pixel screen gives 561.
        info_ll_layout_params.width = (int) (screenWidth *0.52);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
