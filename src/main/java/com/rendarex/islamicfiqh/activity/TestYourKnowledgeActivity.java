/*
 * Lists available exams and routes each row's actions to other screens. init wires the
 * RecyclerView to an ExamsAdapter built on the same exams list object the activity keeps. Because
 * of that, onGetExamsResponse refills the list in place and only has to notify the adapter.
 * onResume requests up to maxCount exams whenever a token exists, and otherwise shows a login
 * prompt. Row taps open the exam details, the result dialog or the level screen, each indexing
 * into exams by adapter position.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ExamsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.dialogs.ExamResultDetailsDialog;
import com.rendarex.islamicfiqh.interfaces.TestYourKnowledgeView;
import com.rendarex.islamicfiqh.model.Exam;
import com.rendarex.islamicfiqh.presenter.TestYourKnowledgePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TestYourKnowledgeActivity extends BaseActivity implements TestYourKnowledgeView,
        ExamsAdapter.OnItemClickListener
{

    @BindView(R.id.mExamsRV)
    RecyclerView               examsRecyclerView;
    ExamsAdapter               examsAdapter;
    /**
     * Shared with the adapter, so it must be changed in place; reassigning it would leave the
     * adapter showing the old list.
     */
    List<Exam> exams = new ArrayList<>();
    TestYourKnowledgePresenter presenter;

    /**
     * Upper bound on how many exams are requested, passed to the presenter unchanged.
     */
    int                        maxCount = 20;

    @Override
    protected void init()
    {
        presenter = new TestYourKnowledgePresenter(this);
        examsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        examsAdapter = new ExamsAdapter(this, exams, this);
        examsRecyclerView.setAdapter(examsAdapter);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Fetching here rather than in init refreshes the list every time the user returns, for
        // example after finishing an exam.
        if (AppSettings.getAuthorizationToken(context) != null)
        {
            presenter.getExams(AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context),
                    maxCount);
        }
        else
        {
            showToast(getString(R.string.loginFirst));
        }
    }

    @Override
    public void onItemClick(int position)
    {
        Intent intent = new Intent(this, StartExamActivity.class);
        // The extra keys must match what StartExamActivity reads: "id", "exam_brief" and
        // "exam_title".
        intent.putExtra("id", exams.get(position).getId());
        intent.putExtra("exam_brief", exams.get(position).getDescription());
        intent.putExtra("exam_title", exams.get(position).getTitle());
        startActivity(intent);
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_test_your_knowledge;
    }

    @Override
    public void onResultClick(int position)
    {
        Bundle bundle = new Bundle();
        // The dialog receives only the exam id, under "exam_id".
        bundle.putInt("exam_id", exams.get(position).getId());
        ExamResultDetailsDialog.newInstance(bundle).show(getSupportFragmentManager(), "exam_result");
    }

    @Override
    public void onStudyClick(int position)
    {
        Intent intent = new Intent(this, LevelActivity.class);
        // The key "level id" contains a space, so the receiving screen has to use this exact name.
        intent.putExtra("level id", exams.get(position).getLevel_id());
        startActivity(intent);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked()
    {
        finish();
    }

    @Override
    public void onGetExamsResponse(Response<List<Exam>> response)
    {
        if (response != null)
        {
            if(response.body() != null)
            {
                // An empty or missing list leaves the previous exams on screen instead of clearing
                // them.
                if(!response.body().isEmpty())
                {
                    exams.clear();
                    exams.addAll(response.body());
                    examsAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
