/*
 * Shows the answers of one exam in an expandable list, fetched through a presenter that reports
 * back through onGetAnswersResponse. init builds the adapter over the answers list and then asks
 * the presenter for data using the stored token, the language code and the exam id. The response
 * callback fills that same list and refreshes the adapter, so the adapter has to exist before the
 * request is made.
 */
package com.rendarex.islamicfiqh.activity;

import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class AnswersActivity extends BaseActivity implements AnswersView {

    @BindView(R.id.mExamAnswersList)
    ExpandableListView mAnswersExpandableListView;

    AnswersPresenter presenter;
    AnswersAdapter answersAdapter;
    List<Answer> answers = new ArrayList<>();
    private int exam_id = -1;


    @Override

    protected void init() {
        presenter = new AnswersPresenter(this);

        // Falls back to 0 when the starting intent has no "exam_id" extra, replacing the field's
        // initial -1.
        exam_id = getIntent().getIntExtra("exam_id",0);

        answersAdapter  = new AnswersAdapter(this, answers);

        mAnswersExpandableListView.setGroupIndicator(null);
        mAnswersExpandableListView.setAdapter(answersAdapter);

        // Keeps at most one group open: expanding a different group collapses the group that was
        // expanded before it.
        mAnswersExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if(groupPosition != previousGroup)
                    mAnswersExpandableListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });

        presenter.getExamAnswers(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this),exam_id);

    }

    @OnClick(R.id.mBackBtn)
    public void backClicked()
    {
        finish();
    }

    @Override
    public void onGetAnswersResponse(Response<LinkedTreeMap<String, List<Answer>>> response) {
        // Items are added only when a "data" list is present and nonempty, otherwise the list
        // stays as it was. New answers are appended to the current ones, not swapped in.
        if (response != null && response.body() != null && response.body().get("data") != null && !response.body().get("data").isEmpty())
        {
            answers.addAll(response.body().get("data"));
            answersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_answers;
    }
}
