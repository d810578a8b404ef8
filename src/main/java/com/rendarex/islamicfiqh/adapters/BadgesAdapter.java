/*
 * Shows a list of Badge or any subclass as thumbnail-and-title cells. The wildcard type lets
 * GiftsAdapter pass a List of Gift unchanged. Thumbnails load from the medium thumbnail URL
 * through CustomPicasso.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.Badge;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.List;

/**
 * Badges, or gifts (GiftsAdapter), as thumbnail and title cells. The caller keeps the list and
 * notifies the adapter.
 */
public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.MyViewHolder> {

    private Context context;
    /**
     * The adapter keeps this reference and only reads it, so it shows the caller's current list
     * once notified.
     */
    private List<? extends Badge> list;

    public BadgesAdapter(Context context, List<? extends Badge> list) {
        this.context = context;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView mBadgeImageView;
        public TextView mBadgeTitleTextView;

        public MyViewHolder(View view) {
            super(view);
            mBadgeImageView = view.findViewById(R.id.mBadgeImageView);
            mBadgeTitleTextView = view.findViewById(R.id.mBadgeTitleTextView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one and leaves attaching the
        // row to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.badge_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Badge badge = list.get(position);
        holder.mBadgeTitleTextView.setText(badge.getTitle());
        // Without a thumbnail a recycled cell is cleared, leaving the placeholder background.
        if (badge.getMedium_thumb() != null && !badge.getMedium_thumb().isEmpty()) {
            // Loading uses the constructor's context, and the target is the recycled holder's
            // view, so every bind either sets a new image or clears the old one.
            CustomPicasso.picasso(context).load(badge.getMedium_thumb()).into(holder.mBadgeImageView);
        } else {
            holder.mBadgeImageView.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because nothing tests it the way AnswersRVAdapter does.
        return list.size();
    }
}
