/*
 * Lists exams in a RecyclerView, showing for each its title, HTML brief, question count, last
 * attempt, state and icon. onBindViewHolder picks the state colors, icon and label from the exam's
 * available code. It then switches them to a not-available look when the user is not logged in.
 * ViewHolder gets its views from ButterKnife, and its bind method wires taps to the
 * OnItemClickListener given to the constructor, passing layout positions. The available code
 * decides which callback fires: code 1 opens the exam, code 3 shows results, and the study button
 * always reports.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.model.Exam;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.List;

public class ExamsAdapter extends RecyclerView.Adapter<ExamsAdapter.ViewHolder> {

    private static final String TAG = "ExamsAdapter";

    private Context context;

    private List<Exam> list;

    /**
     * Supplied by the caller and handed to every holder on bind. Taps call it with the row's
     * position, not the Exam.
     */
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(int position);

        void onResultClick(int position);

        void onStudyClick(int position);
    }


    public ExamsAdapter(Context context, List<Exam> list, OnItemClickListener onItemClickListener) {
        this.context          = context;
        this.list             = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exam_item, parent, false);
        ButterKnife.bind(ExamsAdapter.this, view);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Exam exam = list.get(position);

        holder.mTitleTextView.setText(exam.getTitle());

        // Html.fromHtml turns the brief's markup into styled text, so tags show as formatting
        // rather than as raw text.
        holder.mDescriptionTextView.setText(Html.fromHtml(exam.getBrief()));

        holder.mQuestionsCountTextView.setText(exam.getQuestions_count() + " Questions");

        // Both branches set visibility because a recycled holder keeps the state of the exam it
        // showed before.
        if (exam.getLast_try_date() != null && ! exam.getLast_try_date().isEmpty()) {
            holder.mTryAgainTextView.setVisibility(View.VISIBLE);
            holder.mTryAgainTextView.setText("You tried on : " + exam.getLast_try_date() + " You can try again on : " + exam.getAvailable_on());
        } else {
            holder.mTryAgainTextView.setVisibility(View.GONE);
        }

        // Each case sets the same four views: layout background, button icon, label text and label
        // color. Code 4 looks the same as code 2. Values outside 1 to 4 change none of these
        // views.
        switch(exam.getAvailable()) {
            case 1: // Active
                holder.mExamStateLayout.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
                holder.mExamStateButton.setImageResource(R.drawable.enter_exam_icon);
                holder.mStateTextView.setText(context.getResources().getString(R.string.available));
                holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.light_blue));
                break;
            case 2: // Not Available
                holder.mExamStateLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
                holder.mExamStateButton.setImageResource(R.drawable.locked_exam);
                holder.mStateTextView.setText(context.getResources().getString(R.string.not_available));
                holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 3: // Passed
                holder.mExamStateLayout.setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_dark));
                holder.mExamStateButton.setImageResource(R.drawable.w_exam_result_icon);
                holder.mStateTextView.setText(context.getResources().getString(R.string.passed));
                holder.mStateTextView.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                break;
            case 4:
                holder.mExamStateLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
                holder.mExamStateButton.setImageResource(R.drawable.locked_exam);
                holder.mStateTextView.setText(context.getResources().getString(R.string.not_available));
                holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.red));
                break;
        }

        // Runs after the switch so it overrides any state: a logged-out user sees the red
        // not-available look and no state button.
        if ( ! AppSettings.isLoggedIn(context)) {
            holder.mExamStateButton.setVisibility(View.GONE);
            holder.mExamStateLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.mStateTextView.setText(context.getResources().getString(R.string.not_available));
            holder.mStateTextView.setTextColor(context.getResources().getColor(R.color.red));
        }

        CustomPicasso.picasso(context).load(exam.getMedium_thumbnail())
                .into(holder.mExamIcon);

        // Listeners are set again on every bind so they refer to the exam now shown in this
        // holder.
        holder.bind(exam, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor through
         * ExamsAdapter$ViewHolder_ViewBinding, which throws if any of these ids is missing.
         */
        @BindView(R.id.mTitleTextView) TextView mTitleTextView;
        @BindView(R.id.mDescriptionTextView) TextView mDescriptionTextView;
        @BindView(R.id.mQuestionsCountTextView) TextView mQuestionsCountTextView;
        @BindView(R.id.mStateTextView) TextView mStateTextView;
        @BindView(R.id.mTryAgainTextView) TextView mTryAgainTextView;

        @BindView(R.id.mExamIcon) CircularImageView mExamIcon;
        @BindView(R.id.mExamStateLayout) LinearLayout mExamStateLayout;
        @BindView(R.id.mExamStudyButton) ImageButton mExamStudyButton;
        @BindView(R.id.mExamStateButton) ImageButton mExamStateButton;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(ViewHolder.this, view);
        }

        /**
         * getLayoutPosition is read at tap time, so callbacks get the row's position as of the
         * latest layout rather than the position at bind.
         */
        public void bind(final Exam model, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row tap reaches the listener only for code 1; other codes ignore it.
                    if (model.getAvailable() == 1) {
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });

            mExamStateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Codes 2 and 4 match neither test, so the state button does nothing for them.
                    if (model.getAvailable() == 3) { // Passed
                        listener.onResultClick(getLayoutPosition());
                    } else if (model.getAvailable() == 1) { // Active
                        listener.onItemClick(getLayoutPosition());
                    }
                }
            });

            mExamStudyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The study button reports every tap, whatever the exam's state.
                    listener.onStudyClick(getLayoutPosition());
                }
            });
        }
    }
}
