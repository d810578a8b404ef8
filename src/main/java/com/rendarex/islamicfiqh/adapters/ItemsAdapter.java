/*
 * Displays search results in a RecyclerView, one row per SearchItem, and reports a tap on a row by
 * its position. onCreateViewHolder inflates a row, and ViewHolder binds its view fields.
 * onBindViewHolder copies each item's title, type, description and view count into those fields,
 * loads a rounded thumbnail and shows the play icon only for video and audio types. There is no
 * end-of-list callback or unfavourite action here; each row has a single click handler.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.rendarex.islamicfiqh.model.SearchItem;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private Context context;
    private List<SearchItem> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so changes the caller makes appear only after the adapter is
     * notified.
     */
    public ItemsAdapter(Context context, List<SearchItem> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchItem item = list.get(position);

        holder.description_textView.setText(Utils.fromHtml(item.getDescription()));
        holder.title_textView.setText(item.getTitle());
        holder.type_textView.setText(item.getItem_type());
        // Appending an empty string turns the view count into its text form before it is shown.
        holder.seen_textView.setText(item.getViews() + "");
        // The thumbnail loads asynchronously with a corner value of 7, into the same ImageView
        // reused by recycled rows.
        CustomPicasso.picasso(context).load(item.getMedium_thumb()).
                transform(ViewHelper.getRoundedCornerTransformation(7))
                .into(holder.lesson_imageView);

        // Type strings are compared exactly: only "videos" or "audios" show the play icon. Setting
        // visibility in both branches stops a recycled row from keeping the old state. A null type
        // throws here.
        if (item.getItem_type().equals("videos") || item.getItem_type().equals("audios")) {
            holder.play_imageView.setVisibility(View.VISIBLE);
        } else {
            holder.play_imageView.setVisibility(View.GONE);
        }
        // The handler is attached again on each bind, so it always serves the holder's current
        // use.
        holder.bind(list.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The handler reads getLayoutPosition at tap time, so the reported index is the row's
         * current place even if it moved after binding. The listener must be non-null when a tap
         * arrives.
         */
        public void bind(final SearchItem item, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }
    }
}
