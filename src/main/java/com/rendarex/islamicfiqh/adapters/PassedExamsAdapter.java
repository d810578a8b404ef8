/*
 * Shows exam results in an expandable list: each ExamResultResponse is a group row titled with the
 * exam, and it has a single child row with the degree, percentages, grade, attempt number and
 * date. Both kinds of view read straight from the list by group position, while getGroup and
 * getChild return null, so callers cannot fetch items through the adapter. The one-argument
 * constructor leaves the list unset, and it must be assigned before the list view asks for counts.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.remote.ExamResultResponse;

import java.util.List;

public class PassedExamsAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Package-visible, so code in this package can assign it after the one-argument constructor.
     */
    List<ExamResultResponse> list;

    public PassedExamsAdapter(Context context) {
        this.context = context;
    }

    public PassedExamsAdapter(Context context, List<ExamResultResponse> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child, the details row, whatever the result holds.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused when given; its child views are still looked up on every call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.passed_exams_parent_item, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.mArrowBtn);
        TextView textView = convertView.findViewById(R.id.mTitleTextView);
        textView.setText(list.get(groupPosition).getTitle());
        // The chevron points down when the group is open and right when it is closed.
        if (isExpanded) {
            imageView.setImageResource(R.drawable.chevron_bottom);
        } else {
            imageView.setImageResource(R.drawable.chevron_right);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.passed_exams_child_item, parent, false);
        }
        TextView mExamDegreeTextView = convertView.findViewById(R.id.mExamDegreeTextView);
        TextView mYourDegreeTextView = convertView.findViewById(R.id.mYourDegreeTextView);
        TextView mSuccessPercentageTextView = convertView.findViewById(R.id.mSuccessPercentageTextView);
        TextView mPercentageTextView = convertView.findViewById(R.id.mPercentageTextView);
        TextView mGradeTextView = convertView.findViewById(R.id.mGradeTextView);
        TextView mDateTextView = convertView.findViewById(R.id.mDateTextView);
        TextView mTryingNumberTextView = convertView.findViewById(R.id.mTryingNumberTextView);
        // All of the child's fields come from the group's entry, since each group has only one
        // child; the exam degree and attempt number are turned into text first.
        mExamDegreeTextView.setText(String.valueOf(list.get(groupPosition).getExam_degree()));
        mYourDegreeTextView.setText(list.get(groupPosition).getYour_degree());
        mSuccessPercentageTextView.setText(list.get(groupPosition).getSuccess_percentage());
        mPercentageTextView.setText(list.get(groupPosition).getYour_percentage());
        mGradeTextView.setText(list.get(groupPosition).getGrade());
        mTryingNumberTextView.setText(String.valueOf(list.get(groupPosition).getTrying_number()));
        mDateTextView.setText(list.get(groupPosition).getExam_date());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list handle clicks on a details row.
        return true;
    }
}
