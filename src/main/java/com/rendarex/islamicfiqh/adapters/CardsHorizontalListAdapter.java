/*
 * Shows items as horizontal cards with a rounded image, a title and a view count, with the image
 * sized from the screen dimensions given to the constructor. onCreateViewHolder inflates a row and
 * MyViewHolder finds its views. onBindViewHolder fills those views and makes the image open
 * CardsDetailsActivity, passing the item serialized to JSON under the "item data" extra.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.CardsDetailsActivity;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class CardsHorizontalListAdapter extends RecyclerView.Adapter<CardsHorizontalListAdapter.MyViewHolder> {

    /**
     * Held by reference and read on each bind, on each click and for the count.
     */
    private ArrayList<Item> list;
    int screenWidth, screenHeight;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title_textView, views_textView;
        public ImageView cards_imageView;

        public MyViewHolder(View view) {
            super(view);
            title_textView = (TextView) view.findViewById(R.id.title_textView);
            views_textView = (TextView) view.findViewById(R.id.views_textView);
            cards_imageView = (ImageView) view.findViewById(R.id.cards_imageView);
        }
    }


    public CardsHorizontalListAdapter(ArrayList<Item> list, Context context,
                                      int screenWidth, int screenHeight) {
        this.list = list;
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_horizontal_cards, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The cast needs the image's parent to be a LinearLayout. On a 1080 by 1920 screen the
        // image is 432 wide and 460 high, since 1920 × 0.24 = 460.8 is truncated.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.cards_imageView.getLayoutParams();
        layoutParams.width = (int) (screenWidth * 0.40);
        layoutParams.height = (int) (screenHeight * 0.24);

        Item item = list.get(position);
        holder.title_textView.setText(item.getTitle());
        // The empty string turns the count into text, so setText does not treat the int as a
        // resource id.
        holder.views_textView.setText(item.getViews() + "");
        CustomPicasso.picasso(context).load(item.getMedium_cards_thumbnail())
                .transform(ViewHelper.getRoundedCornerTransformation(context, 3))
                .into(holder.cards_imageView);

        // Only the image is clickable. The handler reads the list at the position captured when
        // this row was bound.
        holder.cards_imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, CardsDetailsActivity.class);
                intent.putExtra("item data", new Gson().toJsonTree(list.get(position)).getAsJsonObject().toString());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
