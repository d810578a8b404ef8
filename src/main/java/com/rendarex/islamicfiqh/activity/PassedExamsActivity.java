/*
 * Lists the user's passed exams with a points total. init connects the expandable list to
 * PassedExamsAdapter over the shared list, then asks PassedExamsPresenter for maxCount exams using
 * the stored authorization token and language. The presenter answers through
 * onGetPassedExamsResponse, which fills that same list and refreshes the adapter.
 */
package com.rendarex.islamicfiqh.activity;

import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.PassedExamsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.PassedExamsView;
import com.rendarex.islamicfiqh.presenter.PassedExamsPresenter;
import com.rendarex.islamicfiqh.remote.ExamResultResponse;
import com.rendarex.islamicfiqh.remote.PassedExamsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PassedExamsActivity extends BaseActivity implements PassedExamsView {


    @BindView(R.id.mPassedExamsList)
    ExpandableListView mPassedExamsExpandableListView;
    @BindView(R.id.mPointsTextView)
    TextView mPointsTextView;


    PassedExamsPresenter presenter;

    PassedExamsAdapter passedExamsAdapter;
    /**
     * The adapter holds this same list object, so new rows appear by adding to it and calling
     * notifyDataSetChanged.
     */
    List<ExamResultResponse> list = new ArrayList<>();
    /**
     * The count passed to the presenter with the request.
     */
    private int maxCount=20;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_passed_exams;
    }

    @Override
    protected void init() {
        presenter = new PassedExamsPresenter(this);

        passedExamsAdapter = new PassedExamsAdapter(this, list);
        mPassedExamsExpandableListView.setGroupIndicator(null);
        mPassedExamsExpandableListView.setAdapter(passedExamsAdapter);


        mPassedExamsExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Remembers the last expanded group so only one stays open: expanding group 3 while
            // group 1 is open collapses group 1. It starts at -1, before any group has been
            // expanded.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup)
                    mPassedExamsExpandableListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        });




        presenter.getPassedExams(AppSettings.getAuthorizationToken(this), AppSettings.getLanguageCode(this), maxCount);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @OnClick(R.id.mShareTextView)
    public void shareClicked() {

        // Uses share from BaseActivity with fixed title and text strings; no exam data or points
        // are included.
        share(getString(R.string.passed_exams), getString(R.string.passed_exams_share_text));
    }


    @Override
    public void onGetPassedExamsResponse(Response<PassedExamsResponse> response) {
        // A null body or a null list shows the server-error toast; a user with no passed exams gets
        // an empty list and the points. Results are appended to list, not swapped in.
        if(response.body()!=null && response.body().getExams()!=null) {
            list.addAll(response.body().getExams());
            mPointsTextView.setText("Points : "+response.body().getTotalPoints());
            passedExamsAdapter.notifyDataSetChanged();

        }else {
            showToast(getString(R.string.serverError));
        }
    }


}
