/*
 * A read-only list of option titles. It holds the caller's list as given and binds each row from
 * answer_rv_item to the title at its position, with no click handling.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.Option;

import java.util.List;

/**
 * The options of one answer (the user's or the correct one), one title per row.
 */
public class AnswersRVAdapter extends RecyclerView.Adapter<AnswersRVAdapter.MyViewHolder> {

    private Context context;
    private List<Option> list;

    public AnswersRVAdapter(Context context, List<Option> list) {
        this.context = context;
        this.list = list;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView mAnswerTextView;

        public MyViewHolder(View view) {
            super(view);
            mAnswerTextView = view.findViewById(R.id.mAnswerTextView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's, and passes attachToRoot false
        // because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.answer_rv_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The list is read at bind time, so the caller's changes appear only after it notifies the
        // adapter.
        holder.mAnswerTextView.setText(list.get(position).getTitle());
    }

    /**
     * A question left unanswered comes without a list, which shows no rows.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
