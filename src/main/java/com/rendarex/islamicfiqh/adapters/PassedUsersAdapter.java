/*
 * Shows the names of users who passed, one per row. A tap reports only the row's position, and the
 * caller maps it back to its own list, which this adapter shares by reference.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.PassedUser;

import java.util.List;

/**
 * Users who passed the exams, one name per row; a tap reports the row's position.
 */
public class PassedUsersAdapter extends RecyclerView.Adapter<PassedUsersAdapter.MyViewHolder> {

    private Context context;
    private List<PassedUser> list;
    /**
     * Required, because every row tap calls it without a null check.
     */
    private OnItemClickListener listener;

    public PassedUsersAdapter(Context context, List<PassedUser> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mUserNameTextView;

        public MyViewHolder(View view) {
            super(view);
            mUserNameTextView = view.findViewById(R.id.mUserNameTextView);
            // The listener is set once per holder, not on each bind. It reads the position at tap
            // time, so it stays correct after rows are recycled or moved.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change is
                    // pending, and that value is passed to the listener as is.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.passed_user_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mUserNameTextView.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
