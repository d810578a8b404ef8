/*
 * Shows the answers of one quiz as expandable groups, where expanding one group collapses the
 * group opened before it. init reads the quiz id, binds the answers list to the adapter and asks
 * the presenter for the answers. The response appends to that same list and refreshes the adapter.
 */
package com.rendarex.islamicfiqh.activity;

import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.AnswersAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.QuizAnswersView;
import com.rendarex.islamicfiqh.model.Answer;
import com.rendarex.islamicfiqh.presenter.QuizAnswersPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class QuizAnswersActivity extends BaseActivity implements QuizAnswersView {

    @BindView(R.id.mExamAnswersList)
    ExpandableListView mAnswersExpandableListView;
    AnswersAdapter answersAdapter;
    QuizAnswersPresenter presenter;

    List<Answer> answers = new ArrayList<>();
    private int quiz_id = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_answers;
    }

    @Override
    protected void init() {
        presenter = new QuizAnswersPresenter(this);

        quiz_id = getIntent().getIntExtra("quiz_id", 0);

        answersAdapter = new AnswersAdapter(this, answers);
        // A null indicator removes the default expand arrow from each group.
        mAnswersExpandableListView.setGroupIndicator(null);
        mAnswersExpandableListView.setAdapter(answersAdapter);
        mAnswersExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Kept inside the listener across calls and starts at -1 before any group has been
            // expanded; expanding group 2 and then group 5 collapses 2 and leaves 5 stored.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup) // The group that's been expanded is not the previously expanded group
                    mAnswersExpandableListView.collapseGroup(previousGroup); // so collapse the previous one
                previousGroup = groupPosition;
            }
        });
        presenter.getQuizAnswers(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), quiz_id);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @Override
    public void onGetQuizAnswersResponse(Response<LinkedTreeMap<String, List<Answer>>> response) {
        // A missing, null or empty answer list leaves the screen unchanged and shows no error.
        if (response == null || response.body() == null || response.body().get("data") == null || response.body().get("data").isEmpty())
            return;

        answers.addAll(response.body().get("data"));
        answersAdapter.notifyDataSetChanged();
    }
}
