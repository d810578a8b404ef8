/*
 * Shows a question's answer options as checkbox rows or radio rows; one multi-choice flag picks
 * the row type for every row. The adapter sits between the row holders and an outer listener.
 * Holders report a pick to the adapter. In single-choice mode it clears the other selections and
 * passes every option on; in multi-choice mode it passes on just the picked one. setQuestion and
 * setListener must be called before rows are bound or picked, because both values are used without
 * a null check.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.Option;
import com.rendarex.islamicfiqh.model.Question;
import com.rendarex.islamicfiqh.model.ViewHolder;
import com.rendarex.islamicfiqh.model.ViewHolderSingleChoice;

import java.util.List;

public class OptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ViewHolder.OnItemSelectedListener {

    private static final String TAG = "OptionsAdapter";
    /**
     * Row type codes returned by getItemViewType and handled by onCreateViewHolder.
     */
    private static final int MULTI_CHOICE_VIEW = 1;
    private static final int SINGLE_CHOICE_VIEW = 0;
    private Context context;
    private Question question;
    /**
     * Read by getItemViewType, so it must be set before the list is laid out; false gives radio
     * rows.
     */
    private boolean isMultiChoice = false;
    private List<Option> list;
    private ViewHolder.OnItemSelectedListener listener;

    public OptionsAdapter(Context context, List<Option> list) {
        this.context = context;
        this.list = list;
    }

    public void setMultiChoice(boolean multiChoice) {
        isMultiChoice = multiChoice;
    }

    @Override
    public void onItemSelected(Option model) {
        if (!isMultiChoice) {
            for (Option option : list) {
                if (option.getId() != model.getId()) {
                    if (option.isSelected())
                        option.setSelected(false);
                }
                listener.onItemSelected(option);
            }
            notifyDataSetChanged();
        } else {
            listener.onItemSelected(model);

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any view type other than the two codes leaves this null; getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == MULTI_CHOICE_VIEW) {
            view = inflater.inflate(R.layout.question_multi_choice_item, parent, false);
            // Both row kinds get this adapter as their selection listener, so every pick comes
            // back through onItemSelected.
            ButterKnife.bind(this, view);
            viewHolder = new ViewHolder(view);
            ((ViewHolder) viewHolder).setItemSelectedListener(this);
        } else if (viewType == SINGLE_CHOICE_VIEW) {
            view = inflater.inflate(R.layout.question_single_choice_item, parent, false);
            ButterKnife.bind(this, view);
            viewHolder = new ViewHolderSingleChoice(view);
            ((ViewHolderSingleChoice) viewHolder).setItemSelectedListener(this);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Option option = list.get(position);
        // Each option is stamped with the current question's id when it is bound, so it carries
        // that id when reported to the listener.
        option.setQuestion_id(question.getId());
        if (getItemViewType(position) == MULTI_CHOICE_VIEW) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            configureMultiChoiceViewHolder(viewHolder, option);
            viewHolder.mItem = option;
            // onBind is raised only while the option's stored selection is copied into the check
            // state, then lowered again.
            viewHolder.onBind = true;
            viewHolder.setChecked(viewHolder.mItem.isSelected());
            viewHolder.onBind = false;

        } else {

            ViewHolderSingleChoice viewHolder = ((ViewHolderSingleChoice) holder);
            configureSingleChoiceViewHolder(viewHolder, option);
            viewHolder.mItem = option;
            viewHolder.onBind = true;
            viewHolder.setChecked(viewHolder.mItem.isSelected());
            viewHolder.onBind = false;
        }
    }

    private void configureMultiChoiceViewHolder(ViewHolder viewHolder, Option option) {
        viewHolder.mCheckBox.setText(option.getTitle());
    }

    private void configureSingleChoiceViewHolder(ViewHolderSingleChoice viewHolder, Option option) {
        viewHolder.mRadioButton.setText(option.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so checkbox rows and radio rows never appear in one list.
        if (isMultiChoice) {
            return MULTI_CHOICE_VIEW;
        } else {
            return SINGLE_CHOICE_VIEW;
        }

    }

    public void setListener(ViewHolder.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before the first bind, which reads the question's id.
     */
    public void setQuestion(Question question) {
        this.question = question;
    }

    public Question getQuestion() {
        return question;
    }
}
