/*
 * Shows FAQs as an expandable list: each question is a group row and its HTML reply is that
 * group's single child row. Both view methods read the faqs list by group position and reuse the
 * recycled row when one is passed in. The arrow image and the separator line follow whether the
 * group is expanded.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.FAQ;

import java.util.List;

public class AcademicRulesAdapter extends BaseExpandableListAdapter {

    private Context context;
    List<FAQ> faqs;


    /**
     * The list is kept by reference, so getGroupCount reads its current size on every call.
     */
    public AcademicRulesAdapter(Context context, List<FAQ> faqs) {
        this.context = context;
        this.faqs = faqs;


    }

    public AcademicRulesAdapter(Context context ) {
        this.context = context;

    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, and hasStableIds returns false, so the list does not rely on
        // them staying the same when the data changes.
        return childPosition;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        // The child layout is inflated only when there is no recycled view to reuse.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.acadmic_rules_child_item, parent, false);
        }

        TextView mSubTitleTextView = (TextView) view.findViewById(R.id.mSubTitleTextView);

        // The child looks up the FAQ by groupPosition, not childPosition, because each group has
        // exactly one child. The reply is parsed as HTML so its markup shows as styled text.
        mSubTitleTextView.setText(Html.fromHtml(faqs.get(groupPosition).getReply()));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each FAQ has one child row: its reply.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return faqs.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View view, ViewGroup parent) {

        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.acadmic_rules_parent_item, parent, false);
        }

        ImageView mArrowBtn = (ImageView) view.findViewById(R.id.mArrowBtn);
        TextView mTitleTextView = (TextView) view.findViewById(R.id.mTitleTextView);
        View mSeparatorLine = view.findViewById(R.id.mSeparatorLine);


        mTitleTextView.setText(faqs.get(groupPosition).getQuestion());

        // Both branches set the image and the separator, because a recycled row keeps whatever
        // state it was last bound with. An expanded group hides its separator; a collapsed one
        // shows it.
        if(isExpanded){
            mArrowBtn.setImageResource(R.drawable.g_expand_more);
            mSeparatorLine.setVisibility(View.GONE);
        }else{
            mArrowBtn.setImageResource(R.drawable.g_expand_arrow);
            mSeparatorLine.setVisibility(View.VISIBLE);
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
