package com.rendarex.islamicfiqh.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.rendarex.islamicfiqh.R;

/**
 * Row of a multi-choice question (question_multi_choice_item). Checking the box stores the state
 * on the option and reports it, unless the change comes from binding.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public Option mItem;
    /**
     * Set by the adapter while it restores the checked state, so that no selection is reported.
     */
    public boolean onBind;
    public CheckBox mCheckBox;
    private OnItemSelectedListener itemSelectedListener;

    public ViewHolder(View itemView) {
        super(itemView);
        mCheckBox = itemView.findViewById(R.id.checkBox);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mItem.setSelected(isChecked);
                if (!onBind) {
                    itemSelectedListener.onItemSelected(mItem);
                }
            }
        });
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Option item);
    }
}
