/*
 * Horizontal list of article cards. Each card shows a thumbnail, a title and an author name, sized
 * from the screen dimensions passed in at construction. Holder fields are filled by ButterKnife,
 * and the fonts are loaded once in the constructor. Tapping a card starts ArticleDetailsActivity
 * with the Item as JSON.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class ArticlesHorizontalListAdapter_ extends RecyclerView.Adapter<ArticlesHorizontalListAdapter_.MyViewHolder> {


    int screenWidth, screenHeight;
    Context context;
    Typeface text_font, text_font_light;
    private ArrayList<Item> list;

    public ArticlesHorizontalListAdapter_(Context context, ArrayList<Item> Items, int screenWidth, int screenHeight) {
        this.list = Items;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.context = context;
        // The typefaces are built once here instead of on every bind, because building one reads a
        // font file from assets.
        text_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_horizontal_articles, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The thumbnail is sized on every bind relative to the screen: 70% of the width and 20% of
        // the height. On a 1080x1920 screen that is 756x384. The params are changed in place
        // before the image load starts.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_imageView.getLayoutParams();
        layoutParams.width = (int) (screenWidth * 0.7);
        layoutParams.height = (int) (screenHeight * 0.2);

        final Item item = list.get(position);
        holder.title_textView.setText(item.getTitle());
        // Adding the value to an empty string turns it into text for setText.
        holder.authorName_textView.setText("" + item.getAuthorName());
        holder.title_textView.setTypeface(text_font);
        holder.authorName_textView.setTypeface(text_font_light);
        // The medium article thumbnail URL is loaded through the app's shared Picasso instance.
        CustomPicasso.picasso(context).load(item.getMedium_articles_thumbnail()).into(holder.item_imageView);

        // The listener is rebound for each position, so a recycled card opens the article it
        // currently shows.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ArticleDetailsActivity.class);
                // The Item is sent as a Gson JSON string under "item data", the same key the other
                // item adapters use.
                intent.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_imageView)
        public ImageView item_imageView;
        @BindView(R.id.title_textView)
        public TextView title_textView;
        @BindView(R.id.authorName_textView)
        public TextView authorName_textView;
        @BindView(R.id.main)
        public RelativeLayout main;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching binding class; they stay null until
            // this call.
            ButterKnife.bind(this, view);

        }
    }

}
