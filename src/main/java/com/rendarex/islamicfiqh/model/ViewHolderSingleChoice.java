/*
 * RecyclerView row for one option of a single-choice question. The adapter must set mItem and the
 * listener before the radio button can change, because the change callback writes through mItem
 * and calls the listener directly.
 */
package com.rendarex.islamicfiqh.model;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.rendarex.islamicfiqh.R;

/**
 * Row of a single-choice question (question_single_choice_item). Works like ViewHolder with a
 * radio button; the adapter clears the other options of the question.
 */
public class ViewHolderSingleChoice extends RecyclerView.ViewHolder {

    public Option mItem;
    /**
     * True while the adapter restores the checked state; the option's flag is still updated, but
     * nothing is reported.
     */
    public boolean onBind;
    public RadioButton mRadioButton;
    private ViewHolder.OnItemSelectedListener itemSelectedListener;

    public ViewHolderSingleChoice(View itemView) {
        super(itemView);
        mRadioButton = itemView.findViewById(R.id.radioButton);
        mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The option's selected flag follows the button even during binding, so the model
                // matches what is drawn.
                mItem.setSelected(isChecked);
                if (!onBind) {
                    itemSelectedListener.onItemSelected(mItem);
                }
            }
        });
    }

    public void setItemSelectedListener(ViewHolder.OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * The button fires the same change callback when its state actually changes, so with onBind
     * false this call is reported like a tap.
     */
    public void setChecked(boolean checked) {
        mRadioButton.setChecked(checked);
    }
}
