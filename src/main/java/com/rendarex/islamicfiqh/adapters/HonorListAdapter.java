/*
 * Feeds an expandable list of honoured users. Each group row shows a user's name, points and an
 * arrow. Each group has exactly one child row, which shows that user's last gift and last badge
 * images or a text placeholder for each. Both view methods reuse the recycled view when one is
 * offered and otherwise inflate a new one, then look up the sub-views by id on every call. All
 * data comes from the list by group index.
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
import com.rendarex.islamicfiqh.remote.HonorListResponse;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.List;

public class HonorListAdapter extends BaseExpandableListAdapter {

    /**
     * Package-visible so that code in this package can assign it after the context-only
     * constructor. It must be set before getGroupCount runs. Group position N shows element N.
     */
    List<HonorListResponse> list;
    private Context context;

    public HonorListAdapter(Context context) {
        this.context = context;
    }

    public HonorListAdapter(Context context, List<HonorListResponse> list) {
        this.context = context;
        this.list = list;
    }

    @Override

    public Object getChild(int parent, int child) {
        return null;
    }

    @Override

    public long getChildId(int parent, int child) {
        // Child ids are unique only within a group. hasStableIds returns false, so the list view
        // does not rely on these ids.
        return child;
    }

    @Override
    public View getChildView(int parent, int child, boolean isLastChild, View view,
                             ViewGroup viewGroup) {

        // The recycled row is reused when offered. Inflating with attachToRoot false leaves it to
        // the list view to attach the row.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.honor_user_child_item, viewGroup, false);
        }

        ImageView mGiftImageView = view.findViewById(R.id.mGiftImageView);
        TextView mNoGiftTextView = view.findViewById(R.id.mNoGiftTextView);
        ImageView mBadgeImageView = view.findViewById(R.id.mBadgeImageView);
        TextView mNoBadgeTextView = view.findViewById(R.id.mNoBadgeTextView);
        // The image is shown only when both the gift object and its thumbnail URL are non-null;
        // otherwise the placeholder text is shown. Both branches set visibility because a reused
        // row keeps its last state.
        if (list.get(parent).getLast_gift() != null && list.get(parent).getLast_gift().getMedium_thumb() != null) {
            mGiftImageView.setVisibility(View.VISIBLE);
            mNoGiftTextView.setVisibility(View.GONE);
            CustomPicasso.picasso(context).load(list.get(parent).getLast_gift().getMedium_thumb()).into(mGiftImageView);
        } else {
            mGiftImageView.setVisibility(View.GONE);
            mNoGiftTextView.setVisibility(View.VISIBLE);
        }

        // The badge follows the same rule as the gift above: it needs both the object and its
        // thumbnail URL, or else the placeholder text is shown.
        if (list.get(parent).getLast_badge() != null && list.get(parent).getLast_badge().getMedium_thumb() != null) {
            mBadgeImageView.setVisibility(View.VISIBLE);
            mNoBadgeTextView.setVisibility(View.GONE);
            CustomPicasso.picasso(context).load(list.get(parent).getLast_badge().getMedium_thumb()).into(mBadgeImageView);
        } else {
            mBadgeImageView.setVisibility(View.GONE);
            mNoBadgeTextView.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public int getChildrenCount(int parent) {
        // Exactly one child per group, and that single row holds both the gift and the badge.
        return 1;
    }

    @Override

    public Object getGroup(int parent) {
        return null;
    }

    @Override

    public int getGroupCount() {
        return list.size();
    }

    @Override

    public long getGroupId(int parent) {
        return parent;
    }

    @Override
    public View getGroupView(int parent, boolean opened, View view,
                             ViewGroup viewGroup) {

        // Same reuse-or-inflate step as the child view, but using the parent row layout.
        if (view == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = infalInflater.inflate(R.layout.honor_user_parent_item, viewGroup, false);
        }

        ImageView mArrowBtn = view.findViewById(R.id.mArrowBtn);
        TextView mUserTv = view.findViewById(R.id.mUserNameTv);
        TextView mUserPointsTextView = view.findViewById(R.id.mUserPointsTextView);

        mUserTv.setText(list.get(parent).getName());
        mUserPointsTextView.setText(list.get(parent).getTotal_points());

        // opened is the group's expanded state: a down chevron when expanded, a right chevron when
        // collapsed.
        if (opened) {
            mArrowBtn.setImageResource(R.drawable.chevron_bottom);
        } else {
            mArrowBtn.setImageResource(R.drawable.chevron_right);
        }

        return view;

    }


    @Override

    public boolean hasStableIds() {
        return false;
    }


    @Override

    public boolean isChildSelectable(int parent, int child) {
        // Children accept selection, so child-click handling on the list view receives taps on the
        // gift and badge row.
        return true;
    }
}
