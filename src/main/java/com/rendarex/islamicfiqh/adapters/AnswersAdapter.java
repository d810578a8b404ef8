/*
 * Shows quiz results as an expandable list. Each Answer is a group titled with its title, and it
 * always has three child rows: the correct answer, the user's answer, and a link to the related
 * lesson. The two answer rows show a nested RecyclerView filled by AnswersRVAdapter. The lesson
 * row instead shows the lesson title and opens LessonActivity when tapped. Rows are recycled, so
 * every branch sets every visibility it depends on.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.LessonActivity;
import com.rendarex.islamicfiqh.model.Answer;

import java.util.List;

public class AnswersAdapter extends BaseExpandableListAdapter {

    private Context context;
    List<Answer> answers;


    public AnswersAdapter(Context context, List<Answer> answers) {
        this.context = context;
        // The list is kept by reference; getGroupCount and each bind read it directly.
        this.answers = answers;


    }

    public AnswersAdapter(Context context ) {
        this.context = context;

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, and hasStableIds returns false, so nothing relies on them across data
        // changes.
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // The child layout is inflated only when no recycled view is passed in.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.answer_child_item, parent, false);
        }

        TextView mAnswerTitleTextView = (TextView) view.findViewById(R.id.mAnswerTitleTextView);
        View mSeparatorLine = view.findViewById(R.id.mSeparatorLine);

        TextView mLessonTitleTextView = (TextView) view.findViewById(R.id.mLessonTitleTextView);
        RecyclerView mAnswersRV = (RecyclerView) view.findViewById(R.id.mAnswersRV);
        LinearLayout mLessonLayout = (LinearLayout) view.findViewById(R.id.mLessonLayout);

        // A new layout manager is attached on every bind, even when the nested list ends up
        // hidden.
        mAnswersRV.setLayoutManager(new LinearLayoutManager(context));
        // child 0: correct answer, child 1: user's answer, otherwise: link to the lesson
        if(childPosition == 1){
            mAnswerTitleTextView.setText(context.getString(R.string.your_answer));
            mAnswerTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.switch_color));
            // A recycled view may come from a lesson row, so the lesson layout is hidden and the
            // nested list shown again. A new AnswersRVAdapter is built from this group's user
            // answers.
            mLessonLayout.setVisibility(View.GONE);
            mAnswersRV.setVisibility(View.VISIBLE);
            mAnswersRV.setAdapter(new AnswersRVAdapter(context, answers.get(groupPosition).getUser_answer()));
            mSeparatorLine.setVisibility(View.GONE);
        }else if(childPosition == 0){
            mAnswerTitleTextView.setText(context.getString(R.string.correct_answer));
            mAnswerTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            // Same reset as for the user's answer, but the nested list shows the group's correct
            // answer instead.
            mLessonLayout.setVisibility(View.GONE);
            mAnswersRV.setVisibility(View.VISIBLE);
            mAnswersRV.setAdapter(new AnswersRVAdapter(context, answers.get(groupPosition).getCorrect_answer()));
            mSeparatorLine.setVisibility(View.GONE);
        }
        else{
            // Any other childPosition lands here. Because getChildrenCount returns 3, that means
            // only position 2.
            mAnswerTitleTextView.setText(context.getString(R.string.lesson_link));
            mAnswerTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.dark_blue));
            mLessonLayout.setVisibility(View.VISIBLE);
            mAnswersRV.setVisibility(View.GONE);
            mLessonTitleTextView.setText(answers.get(groupPosition).getLesson_title());
            // The listener is replaced on every bind and uses the groupPosition captured then. A
            // tap therefore opens the lesson of the answer this row was last bound to, sending its
            // id under the "lesson id" extra.
            mLessonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context , LessonActivity.class);
                    intent.putExtra("lesson id",answers.get(groupPosition).getLesson_id());

                    context.startActivity(intent);

                }
            });
            mSeparatorLine.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is fixed at three for every group, which matches the three branches in
        // getChildView.
        return 3;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return answers.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.answer_parent_item, parent, false);
        }

        View mSeparatorLine = view.findViewById(R.id.mSeparatorLine);
        ImageView mArrowBtn = (ImageView) view.findViewById(R.id.mArrowBtn);
        TextView mTitleTextView = (TextView) view.findViewById(R.id.mTitleTextView);

        mTitleTextView.setText(answers.get(groupPosition).getTitle());

        // Both branches set the arrow and the separator, so a recycled group row never keeps stale
        // expansion styling.
        if(isExpanded){
            mArrowBtn.setImageResource(R.drawable.expanded);
            mSeparatorLine.setVisibility(View.GONE);

        }else{
            mSeparatorLine.setVisibility(View.VISIBLE);
            mArrowBtn.setImageResource(R.drawable.expand_more);
        }

        return view;

    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
