/*
 * Horizontal list of audio cards. Each card shows a title and a cover image with rounded corners,
 * and the card is sized from the screen dimensions passed in at construction. Holder fields are
 * filled by ButterKnife and the fonts are built once in the constructor. Tapping a card starts
 * AudiosDetailsActivity with the Item serialized to JSON.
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
import com.rendarex.islamicfiqh.activity.AudiosDetailsActivity;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class AudioHorizntalListAdapter extends RecyclerView.Adapter<AudioHorizntalListAdapter.MyViewHolder> {

    private ArrayList<Item> list;
    int screenWidth , screenHeight;
    Context context;
    Typeface text_font,text_font_light;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_textView)
        public TextView title_textView;
        @BindView(R.id.item_imageView)
        public ImageView item_imageView;
        @BindView(R.id.main)
        public RelativeLayout main;
        @BindView(R.id.play_rl)
        public RelativeLayout play_rl;

        public MyViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields through the matching binding class.
            ButterKnife.bind(this,view);

        }
    }

    public AudioHorizntalListAdapter(Context context, ArrayList<Item> Items, int screenWidth, int screenHeight) {
        this.list = Items;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.context = context;
        // The fonts are read from assets once here rather than on every scroll bind.
        text_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_horizontal_audio, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Item item = list.get(position);
        holder.title_textView.setText(item.getTitle());
        holder.title_textView.setTypeface(text_font);
        // The cover thumbnail is loaded with a rounded-corner transformation from ViewHelper,
        // which is given 5, and then set into the image view.
        CustomPicasso.picasso(context).load(item.getCover_thumbnail())
                .transform(ViewHelper.getRoundedCornerTransformation(5))
                .into(holder.item_imageView);


        // The listener is replaced on every bind, so a recycled card opens the audio item it
        // currently shows.
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){

                Intent intent = new Intent(context, AudiosDetailsActivity.class);
                // Gson turns the Item into JSON under the "item data" key, so the details screen
                // gets a serialized copy.
                intent.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                context.startActivity(intent);

            }
        });

        // The cast to RecyclerView.LayoutParams works only because main is the row root placed
        // directly in the RecyclerView. Its size is 85% of the screen width and 25% of the height:
        // on 1080x1920 that is 918x480.
        RecyclerView.LayoutParams main_rl_layout_params = (RecyclerView.LayoutParams) holder.main.getLayoutParams();
        main_rl_layout_params.width = (int) (screenWidth *0.85);
        main_rl_layout_params.height = (int) (screenHeight *0.25);


    }

    @Override
    public int getItemCount() {

        return list.size();
    }
}
