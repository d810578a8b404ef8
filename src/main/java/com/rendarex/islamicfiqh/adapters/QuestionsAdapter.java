/*
 * Shows a list of questions, each row holding its own nested list of options, and collects the
 * options the user ticks. Each bind builds a fresh OptionsAdapter for that row's question and
 * registers this adapter as its listener. Every tick or untick then lands in onItemSelected, which
 * adds the option to or removes it from the shared answers list. answeredQuestionCount reduces
 * that list to distinct question ids.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.model.Option;
import com.rendarex.islamicfiqh.model.Question;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.ViewHolder>
        implements com.rendarex.islamicfiqh.model.ViewHolder.OnItemSelectedListener {

    private static final String TAG = "QuestionsAdapter";

    Context context;

    private List<Question> list;

    public QuestionsAdapter(Context context, List<Question> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Ticked options across all questions, in the order they were ticked; it is public, so callers
     * read the answers from it directly.
     */
    public List<Option> answers = new ArrayList<>();

    /** How many questions have at least one ticked option. */
    public int answeredQuestionCount() {
        // Distinct ids make a multi-answer question with two ticked options count once: options
        // with question ids 3, 3 and 5 give 2.
        Set<Integer> answered = new HashSet<>();
        for (Option answer : answers) {
            answered.add(answer.getQuestion_id());
        }
        return answered.size();
    }

    @Override
    public void onItemSelected(Option item) {
        if (item.isSelected()) {
            answers.add(item);
        } else {
            // List.remove drops the first entry equal to item by Option's equality; with an empty
            // list or no match nothing changes.
            answers.remove(item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Question question = list.get(position);
        // A new options adapter on every bind means a recycled row never keeps the previous
        // question's options.
        OptionsAdapter optionsAdapter = new OptionsAdapter(context, question.getOptions().getOptions());
        optionsAdapter.setQuestion(question);
        optionsAdapter.setMultiChoice(question.isMulti_answers());
        optionsAdapter.setListener(this);
        holder.optionRecyclerView.setAdapter(optionsAdapter);
        holder.optionRecyclerView.setHasFixedSize(true);
        holder.optionRecyclerView.setNestedScrollingEnabled(true);
        if (question.isMulti_answers()) {
            holder.questionTitleTextView.setText(question.getTitle() + " (You Can Choose Multi Answers)");

        } else {
            holder.questionTitleTextView.setText(question.getTitle());
        }
        // Position is zero-based, so the first row reads "Question 1".
        holder.questionNumTextView.setText("Question " + (position + 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mQuestionTitleTextView)
        TextView questionTitleTextView;

        @BindView(R.id.mQuestionNumTextView)
        TextView questionNumTextView;

        @BindView(R.id.mOptionsRv)
        RecyclerView optionRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout manager is set once per holder, using the adapter's context that this
            // inner class can reach; onBindViewHolder only swaps the adapter.
            optionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }


}
