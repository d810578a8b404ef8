/*
 * Shows favourite items in a RecyclerView, one row per Item, and reports taps back to the caller
 * by position. onCreateViewHolder inflates a row and ViewHolder binds its views. onBindViewHolder
 * fills in the text, loads a rounded thumbnail, shows the play icon only for video and audio
 * types, and attaches the click handlers through ViewHolder.bind. When the last row is bound, an
 * optional listener is told, so the caller can react to reaching the end of the list.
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
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.util.List;

public class FavouriteItemAdapter extends RecyclerView.Adapter<FavouriteItemAdapter.ViewHolder> {

    private static final String TAG = "FavouriteItemAdapter";
    private Context context;
    private List<Item> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional; while it is null, reaching the last row triggers nothing. It can be replaced at
     * any time through the setter.
     */
    OnBottomReachedListener onBottomReachedListener;

    public OnBottomReachedListener getOnBottomReachedListener() {
        return onBottomReachedListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    /**
     * The list is kept by reference, not copied, so getItemCount and binding always read its
     * current contents; the caller must notify the adapter after changing it.
     */
    public FavouriteItemAdapter(Context context, List<Item> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_item, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = list.get(position);
        holder.description_textView.setText(Utils.fromHtml(item.getDescription()));
        holder.title_textView.setText(item.getTitle());
        holder.type_textView.setText(item.getItem_type());
        // Appending an empty string turns the view count into its text form before it is shown.
        holder.seen_textView.setText(item.getViews() + "");
        // The thumbnail loads asynchronously into the row image with a corner value of 7. A
        // recycled row issues a new request for the same ImageView.
        CustomPicasso.picasso(context).load(item.getMedium_books_thumbnail()).
                transform(ViewHelper.getRoundedCornerTransformation(7))
                .into(holder.lesson_imageView);
        // Type strings are compared exactly: only "videos" or "audios" show the play icon. Both
        // branches set visibility, so a recycled row never keeps the previous item's state. A null
        // type throws here.
        if (item.getItem_type().equals("videos") || item.getItem_type().equals("audios")) {
            holder.play_imageView.setVisibility(View.VISIBLE);
        } else {
            holder.play_imageView.setVisibility(View.GONE);
        }

        // Fires on every bind of the final position, e.g. position 9 of 10 items. That position
        // can be bound again when the row scrolls back into view, so the listener may receive it
        // more than once.
        if (position == list.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);
        }
        // Handlers are attached again on every bind, so they always belong to the holder as it is
        // currently used.
        holder.bind(item, onItemClickListener);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Both callbacks receive the holder's layout position at the moment of the tap, not the
     * position it had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onFavouriteClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description_textView)
        TextView description_textView;
        @BindView(R.id.title_textView)
        TextView title_textView;
        @BindView(R.id.mItemTypeTextView)
        TextView type_textView;
        @BindView(R.id.seen_textView)
        TextView seen_textView;
        @BindView(R.id.lesson_imageView)
        ImageView lesson_imageView;
        @BindView(R.id.seen_imageView)
        ImageView seen_imageView;
        @BindView(R.id.play_imageView)
        ImageView play_imageView;
        @BindView(R.id.mUnFavouriteTextView)
        TextView mUnFavouriteTextView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The handlers read getLayoutPosition when the tap happens, so a row that has moved since
         * binding reports where it is now. The listener must not be null by the time a tap
         * arrives.
         */
        public void bind(final Item item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
            // A tap on the unfavourite label is reported through its own callback, separately from
            // a tap on the whole row.
            mUnFavouriteTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFavouriteClick(getLayoutPosition());
                }
            });
        }
    }

}
