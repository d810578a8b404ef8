/*
 * Lists quizzes with their title, points and date, and reports taps by row position. The listener
 * passed to the constructor is handed to each holder in onBindViewHolder, which installs a click
 * handler on the whole row. That handler reports only a position, so the caller must look the
 * tapped quiz up in its own copy of the list.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.Quiz;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {
    /**
     * Receives the layout position of the tapped row, not the quiz itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final String TAG = "QuizAdapter";

    private Context context;

    private List<Quiz> list;

    private OnItemClickListener onItemClickListener;

    public QuizAdapter(Context context, List<Quiz> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Quiz quiz = list.get(position);
        holder.mQuizNameTextView.setText(quiz.getTitle());
        // A quiz worth 10 points shows "Points : 10".
        holder.mQuizPointsTextView.setText("Points : " + quiz.getPoints());
        holder.mQuizDateTextView.setText(quiz.getQuiz_date());
        holder.bind(quiz, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mQuizNameTextView)
        TextView mQuizNameTextView;

        @BindView(R.id.mQuizPointsTextView)
        TextView mQuizPointsTextView;

        @BindView(R.id.mQuizDateTextView)
        TextView mQuizDateTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Quiz questionSet, final OnItemClickListener listener) {
            // Each bind replaces any click listener the recycled row carried, so one row never
            // reports for two handlers.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it reflects the row's place in the current layout.
                    listener.onItemClick(getLayoutPosition());
                }
            });

        }
    }


}
