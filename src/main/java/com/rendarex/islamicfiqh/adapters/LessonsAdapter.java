/*
 * Shows lessons in a RecyclerView, filling one lesson_item row per Lesson and passing row taps and
 * favourite taps, by position, to a listener the caller supplies. The adapter holds the caller's
 * list by reference, so after changing it the caller must notify the adapter. Login state is read
 * from AppSettings on every bind and decides whether the bookmark icon and favourite label appear
 * at all. Each lesson's liked flag picks which icon and label they show.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.model.Lesson;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.List;

public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.ViewHolder> {
    private static final String TAG ="LessonsAdapter" ;
    private Context context;
    private List<Lesson> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive the row's layout position, which the caller maps back into its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onFavouriteClicked(int position);
    }

    public LessonsAdapter(Context context, List<Lesson> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lesson_item, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Throws if position is outside the list, so the count from getItemCount must match the
        // list being read.
        Lesson lesson = list.get(position);
        holder.mDescriptionTextView.setText(lesson.getDescription());
        holder.mItemsCountTextView.setText(String.valueOf(lesson.getItems_count()));
        holder.mReadCountTextView.setText(String.valueOf(lesson.getLikes_count()));
        // The title is the localised lesson word, a space, the 1-based position, " : " and the
        // lesson title; at position 0 with the word "Lesson" and the title "Wudu" this gives
        // "Lesson 1 : Wudu". The number follows list order, not any field of the lesson.
        holder.mTitleTextView.setText(
                context.getString(R.string.lesson).concat(" " + (position + 1)).concat(" : ").concat(lesson.getTitle()));
        CustomPicasso.picasso(context).load(lesson.getCover_thumb()).into(holder.mThumbImageView);
        // Both branches set visibility, so a recycled row never keeps the state left by its
        // previous lesson.
        if (AppSettings.isLoggedIn(context)) {
            holder.mBookmarkIcon.setVisibility(View.VISIBLE);
            holder.mAddToFav.setVisibility(View.VISIBLE);
        } else {
            holder.mBookmarkIcon.setVisibility(View.GONE);
            holder.mAddToFav.setVisibility(View.GONE);
        }
        // Icon and label are set even while hidden, so they are already correct whenever login
        // makes them visible.
        if (lesson.isIs_liked()) {
            holder.mBookmarkIcon.setImageResource(R.drawable.unfavorite_icon);
            holder.mAddToFav.setText(context.getString(R.string.removeFromFavourite));
        } else {
            holder.mBookmarkIcon.setImageResource(R.drawable.item_bookmark);
            holder.mAddToFav.setText(context.getString(R.string.addToFavourite));
        }
        // Listeners are attached again on every bind, replacing those of the row's previous
        // lesson.
        holder.bind(lesson, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one row; the constructor fills its fields through ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTitleTextView)
        TextView mTitleTextView;
        @BindView(R.id.mDescriptionTextView)
        TextView mDescriptionTextView;
        @BindView(R.id.mItemsCountTextView)
        TextView mItemsCountTextView;
        @BindView(R.id.mReadCountTextView)
        TextView mReadCountTextView;
        @BindView(R.id.mAddToFavourite)
        TextView mAddToFav;
        @BindView(R.id.mThumbImageView)
        ImageView mThumbImageView;
        @BindView(R.id.mBookmarkIcon)
        ImageView mBookmarkIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The click handlers read getLayoutPosition when the tap happens, so they report the row's
         * current place in the list, not the position it was bound at.
         */
        public void bind(final Lesson model, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
            mAddToFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFavouriteClicked(getLayoutPosition());
                }
            });
        }
    }
}
