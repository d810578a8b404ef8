/*
 * Shows the answers of one exam in an expandable list inside a dialog. setUp runs once the view is
 * bound. It creates the presenter, reads the exam id from the arguments, attaches the adapter to
 * the answers list and asks the presenter for the answers with the stored token and language code.
 * The reply comes back through onGetAnswersResponse, which appends to that same list and tells the
 * adapter to redraw.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.AnswersAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.AnswersView;
import com.rendarex.islamicfiqh.model.Answer;
import com.rendarex.islamicfiqh.presenter.AnswersPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AnswersDialog extends BaseDialog implements AnswersView {
    private static final String TAG = AnswersDialog.class.getSimpleName();
    @BindView(R.id.mAnswersEXListView)
    ExpandableListView mAnswersEXListView;
    /**
     * Handed to the adapter by reference, so adding here and then notifying the adapter is how new
     * rows appear.
     */
    List<Answer> answers=new ArrayList<>();
    AnswersAdapter answersAdapter;
    AnswersPresenter presenter;
    private int exam_id=-1;
    @Override
    protected void setUp(View view) {
        presenter = new AnswersPresenter(this);
        // A missing key gives 0, not the field's -1, so newInstance() with its empty Bundle
        // requests exam 0.
        exam_id = getArguments().getInt("exam_id", 0);
        answersAdapter=new AnswersAdapter(getActivity(),answers);

        mAnswersEXListView.setGroupIndicator(null);

        mAnswersEXListView.setAdapter(answersAdapter);

        // Keep only one group expanded at a time
        mAnswersEXListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {

                // Expanding group 2 and then group 5 collapses 2 and records 5.
                if(groupPosition != previousGroup)
                    mAnswersEXListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;


            }
        });
        presenter.getExamAnswers(AppSettings.getAuthorizationToken(getActivity()),AppSettings.getLanguageCode(getActivity()),exam_id);
    }

    public static AnswersDialog newInstance(Bundle args) {
        AnswersDialog frag = new AnswersDialog();
        frag.setArguments(args);
        return frag;
    }

    public static AnswersDialog newInstance() {
        AnswersDialog frag = new AnswersDialog();
        frag.setArguments(new Bundle());
        return frag;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_answers, viewGroup, false);
    }


    @Override
    public void onGetAnswersResponse(Response<LinkedTreeMap<String, List<Answer>>> response) {
        // Each check guards the next call: a null response, a null body, a missing "data" key or
        // an empty list leaves the rows unchanged. Answers are appended, never replaced.
        if(response!=null && response.body()!=null && response.body().get("data")!=null && !response.body().get("data").isEmpty()) {
            answers.addAll(response.body().get("data"));
            answersAdapter.notifyDataSetChanged();
        }
    }
}
