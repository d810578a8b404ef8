/*
 * Shows the questions of one quiz in a list and submits the chosen answers. init reads the quiz id
 * from the intent, hands the shared questions list to the adapter and asks the presenter for the
 * quiz. onGetQuizResponse fills that list and refreshes the adapter. Tapping send builds form
 * parameters from the questions and the adapter's answers and submits them. onSubmitQuizResponse
 * then opens the success or failure screen with the same quiz id and closes this one.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.QuestionsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.QuizView;
import com.rendarex.islamicfiqh.model.Option;
import com.rendarex.islamicfiqh.model.Question;
import com.rendarex.islamicfiqh.model.Quiz;
import com.rendarex.islamicfiqh.presenter.QuizPresenter;
import com.rendarex.islamicfiqh.remote.SubmitExamResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class QuizActivity extends BaseActivity implements QuizView {


    @BindView(R.id.mQuestionsRv)
    RecyclerView mQuestionsRv;
    @BindView(R.id.mQuizTitleTextView)
    TextView mQuizTitleTextView;
    @BindView(R.id.mSendButton)
    Button mSendButton;
    @BindView(R.id.mErrorMessage)
    TextView mErrorMessage;
    QuizPresenter presenter;
    /**
     * The adapter is given this same list, so addAll followed by notifyDataSetChanged updates the
     * rows; assigning a new list would leave the adapter showing the old one.
     */
    List<Question> questions = new ArrayList<>();
    QuestionsAdapter questionsAdapter;
    Quiz quiz;
    /**
     * Replaced in init, where a missing intent extra yields 0.
     */
    int quiz_id = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void init() {
        presenter = new QuizPresenter(this);

        quiz_id = getIntent().getIntExtra("quiz_id", 0);

        mQuestionsRv.setLayoutManager(new LinearLayoutManager(this));
        questionsAdapter = new QuestionsAdapter(this, questions);
        mQuestionsRv.setAdapter(questionsAdapter);
        presenter.getQuiz(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), quiz_id);
    }

    @Override
    public void onGetQuizResponse(Response<LinkedTreeMap<String, Quiz>> response) {
        // Without a response body the send button is hidden and the error message shown, so
        // nothing can be submitted.
        if (response == null || response.body() == null) {
            mSendButton.setVisibility(View.GONE);
            mErrorMessage.setVisibility(View.VISIBLE);
            return;
        }

        mSendButton.setVisibility(View.VISIBLE);

        // The quiz object sits under the "data" key of the response map.
        quiz = response.body().get("data");
        mQuizTitleTextView.setText(quiz.getTitle());
        // The questions sit under the nested "data" entry.
        questions.addAll(quiz.getQuestions().get("data"));
        questionsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmitQuizResponse(Response<SubmitExamResponse> response) {


        // A missing response or body does nothing, leaving the user on the quiz screen.
        if (response != null && response.body() != null) {

            // Only the exact value 1 counts as success; any other value opens the failure screen.
            if (response.body().getIs_successful() == 1) {
                Intent intent = new Intent(this, QuizSuccessActivity.class);
                intent.putExtra("quiz_id", quiz_id);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, QuizFailedActivity.class);
                intent.putExtra("quiz_id", quiz_id);
                startActivity(intent);
                finish();
            }
        }
    }

    @OnClick(R.id.mSendButton)
    public void onButtonSendClicked() {
        Map<String, String> params = new HashMap<>();

        // Sorting by question id groups all answers of one question together before they are
        // numbered.
        Collections.sort(questionsAdapter.answers, new Comparator<Option>() {
            @Override
            public int compare(final Option object1, final Option object2) {
                return object1.getQuestion_id().compareTo(object2.getQuestion_id());
            }
        });

        int i = 0;
        for (Question question : questions) {
            // Questions are keyed by position: ids 12 and 15 give questions[0]=12 and
            // questions[1]=15.
            params.put("questions[" + i + "]", question.getId() + "");
            i++;
        }
        i = 0;
        for (Option answer : questionsAdapter.answers) {
            // The index runs across all answers, not per question: sorted answers for questions 3,
            // 7, 7 produce keys answers[3][0], answers[7][1] and answers[7][2].
            params.put("answers[" + answer.getQuestion_id() + "][" + i + "]", answer.getId() + "");
            i++;
        }
        System.out.println("Params   " + params);
        // The send is refused while a question has no answer.
        if (questions.size() > questionsAdapter.answeredQuestionCount()) {
            showToast("Please answer all questions");
            return;
        }
        // Reached only when every question has at least one answer, sending the parameters built
        // above.
        presenter.submitQuiz(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), quiz_id, params);
    }
}
