/*
 * Shows a list of quizzes and the user's points. init attaches a RecyclerView to an adapter built
 * over the quizzes list, then asks the presenter to fetch quizzes using the stored token, language
 * and a limit. The presenter reports back through onGetQuizzesResponse, which appends results to
 * that list and refreshes the adapter, or shows the empty-state text instead.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.QuizAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.QuizzesView;
import com.rendarex.islamicfiqh.model.Quiz;
import com.rendarex.islamicfiqh.presenter.QuizzesPresenter;
import com.rendarex.islamicfiqh.remote.QuizzesResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class QuizzesActivity extends BaseActivity implements QuizzesView,QuizAdapter.OnItemClickListener {

    @BindView(R.id.mQuizzesRV)
    RecyclerView mQuizzesRecyclerView;

    @BindView(R.id.mPointsTextView)
    TextView mPointsTextView;

    @BindView(R.id.mShareTextView)
    TextView mShareTextView;

    @BindView(R.id.mNoQuizzes)
    TextView mNoQuizzes;

    QuizzesPresenter presenter;

    QuizAdapter quizAdapter;

    List<Quiz> quizzes = new ArrayList<>();

    /**
     * Passed to the presenter in init as the limit on how many quizzes to request.
     */
    int maxCount = 20;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_quizzes;
    }

    @Override
    protected void init() {
        presenter = new QuizzesPresenter(this);
        mQuizzesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the quizzes list; later results are added to that same list with
        // addAll before notifyDataSetChanged.
        quizAdapter = new QuizAdapter(this,quizzes,this);
        mQuizzesRecyclerView.setAdapter(quizAdapter);
        // The request is sent only after the adapter is attached, so the callback just has to fill
        // the list and notify.
        presenter.getQuizzes(AppSettings.getAuthorizationToken(this),AppSettings.getLanguageCode(this),maxCount);
    }

    @Override
    public void onGetQuizzesResponse(Response<QuizzesResponse> response) {
        // A null response, a null body or an empty quiz list all show the no-quizzes text and
        // leave the adapter untouched.
        if (response!=null&&response.body()!=null &&!response.body().getQuizzes().isEmpty()){
            quizzes.addAll(response.body().getQuizzes());
            quizAdapter.notifyDataSetChanged();
        }else{
            mNoQuizzes.setVisibility(View.VISIBLE);
        }
        // Points are shown whenever a body came back, even when it held no quizzes.
        if (response!=null&&response.body()!=null) {
            mPointsTextView.setText("Points : " + response.body().getTotalPoints());
        }

    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick(R.id.mShareTextView)
    public void shareClicked(){
        share(getString(R.string.quizzes), getString(R.string.quizzes_share_text));
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked(){
        finish();
    }
}
