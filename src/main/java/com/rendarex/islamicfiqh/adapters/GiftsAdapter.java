package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.Gift;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.List;

/**
 * Gifts as thumbnail and title cells. The caller keeps the list and notifies the adapter.
 */
public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.MyViewHolder> {

    private Context context;
    private List<Gift> list;

    public GiftsAdapter(Context context, List<Gift> list) {
        this.context = context;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mGiftImageView;
        public TextView mGiftTitleTextView;

        public MyViewHolder(View view) {
            super(view);
            mGiftImageView = view.findViewById(R.id.mGiftImageView);
            mGiftTitleTextView = view.findViewById(R.id.mGiftTitleTextView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gift_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Gift gift = list.get(position);
        holder.mGiftTitleTextView.setText(gift.getTitle());
        // Without a thumbnail a recycled cell is cleared, leaving the placeholder background.
        if (gift.getMedium_thumb() != null && !gift.getMedium_thumb().isEmpty()) {
            CustomPicasso.picasso(context).load(gift.getMedium_thumb()).into(holder.mGiftImageView);
        } else {
            holder.mGiftImageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
