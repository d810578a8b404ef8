/*
 * Shows course levels in a RecyclerView, one level_item row per Level. Each row's look comes in
 * two steps: the level's available code (1 to 4) sets the side colour, the status icon, the
 * exam-result button and the action label, and the login state then either hides most of that or
 * shows it again with a watched-lessons count. Taps go to a listener as positions, and taps on the
 * status icon are passed on only for levels whose code is 1. The adapter holds the caller's list
 * by reference.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.rendarex.islamicfiqh.model.Level;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.ViewHolder> {
    private static final String TAG = "LevelAdapter";
    private Context context;
    private List<Level> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Every callback receives the row's layout position, not a Level, so the caller looks the
     * level up in its own list.
     */
    public interface OnItemClickListener {
        /**
         * items action on item click listener
         */
        void onItemClick(int position);

        /**
         * Fires only for levels whose available code is 1, because the status icon's click handler
         * checks it first.
         */
        void enterExamClicked(int position);

        /**
         * The result button that triggers this is visible only for code 3 while signed in.
         */
        void onExamResultClicked(int position);

    }

    public LevelAdapter(Context context, List<Level> list, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.list = list;
        this.onItemClickListener = onItemClickListener;

    }


    @Override
    public LevelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.level_item, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Level level = list.get(position);
        holder.mTitleTextView.setText(level.getTitle());
        holder.mDescriptionTextView.setText(level.getDescription());
        // Code 1 gives light blue with the enter-exam icon and the continue label. Codes 2 and 4
        // both give red, a locked icon and the start label. Code 3 gives green, a thumb-up icon
        // and a visible result button. Any other code sets nothing here, so the row keeps what its
        // previous bind left.
        switch (level.getAvailable()) {
            case 1:
                holder.mStartVerticalLayout.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
                holder.mLevelStatus.setImageResource(R.drawable.enter_exam_icon);
                holder.mExamResult.setVisibility(View.GONE);
                holder.mLevelActionTextView.setText(context.getString(R.string.continue_level));
                break;
            case 2:
                holder.mStartVerticalLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
                holder.mLevelStatus.setImageResource(R.drawable.locked_exam);
                holder.mExamResult.setVisibility(View.GONE);
                holder.mLevelActionTextView.setText(context.getString(R.string.start));
                break;
            case 3:
                // This green comes from the platform's own colour resources, not the app's.
                holder.mStartVerticalLayout.setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_dark));
                holder.mLevelStatus.setImageResource(R.drawable.white_thumb_up);
                holder.mExamResult.setVisibility(View.VISIBLE);
                holder.mLevelActionTextView.setText(context.getString(R.string.study_again));
                break;
            case 4:
                holder.mStartVerticalLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
                holder.mLevelStatus.setImageResource(R.drawable.locked_exam);
                holder.mExamResult.setVisibility(View.GONE);
                holder.mLevelActionTextView.setText(context.getString(R.string.start));
                break;
        }
        // Signed out, the state icons and action label are hidden, the colour is forced to red
        // whatever the code, and only the total shows, such as "12 lessons". That suffix is a
        // fixed English string, not a resource.
        if (!AppSettings.isLoggedIn(context)) {
            holder.mExamResult.setVisibility(View.GONE);
            holder.mLevelStatus.setVisibility(View.GONE);
            holder.mLevelActionTextView.setVisibility(View.GONE);
            holder.mLessonsTextView.setText(level.getLessons_count() + " lessons");
            holder.mStartVerticalLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else {
            // A row bound while signed out hid these, so they are shown again.
            holder.mLevelStatus.setVisibility(View.VISIBLE);
            // The exam-result button is not touched here; its visibility comes from the switch
            // above.
            holder.mLevelActionTextView.setVisibility(View.VISIBLE);
            // For 3 seen lessons out of 12 this reads "3 of 12 lesson watched".
            holder.mLessonsTextView.setText(level.getSeen_lessons_count() + " of " + level.getLessons_count()
                    + " lesson watched");
        }
        CustomPicasso.picasso(context).load(level.getMedium_thumbnail()).into(holder.mLevelIcon);
        holder.bind(level, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one row; the constructor fills them through ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mLevelTitleTextView)
        TextView mTitleTextView;
        @BindView(R.id.mLevelDescriptionTextView)
        TextView mDescriptionTextView;
        @BindView(R.id.mLessonsWatchedCountTextView)
        TextView mLessonsTextView;
        @BindView(R.id.mLevelActionTextView)
        TextView mLevelActionTextView;
        @BindView(R.id.mLevelIcon)
        CircularImageView mLevelIcon;
        @BindView(R.id.mLevelStatusIcon)
        ImageButton mLevelStatus;
        @BindView(R.id.mLevelExamResultIcon)
        ImageButton mExamResult;
        @BindView(R.id.mStartVerticalLayout)
        LinearLayout mStartVerticalLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Handlers are replaced on every bind, and each reads the position at click time.
         */
        public void bind(final Level model, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(getLayoutPosition());
                }
            });
            mLevelStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // model is the Level captured at this bind, so taps on the status icon of a
                    // level with any other code do nothing.
                    if (model.getAvailable() == 1) {
                        listener.enterExamClicked(getLayoutPosition());

                    }

                }
            });
            mExamResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExamResultClicked(getLayoutPosition());
                }
            });
        }
    }
}
