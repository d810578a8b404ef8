/*
 * Shows a failed exam and offers four actions: study the current level again, view the answers,
 * view the result details in a dialog, or go back. init reads exam_id, current_level and
 * ended_time from the intent that ExamActivity fills on failure. It hides the answers button when
 * time ran out.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.dialogs.ExamResultDetailsDialog;

public class ExamFailedActivity extends BaseActivity {
    @BindView(R.id.mExamAnswersButton)
    Button mExamAnswersButton;

    /**
     * -1 marks an exam_id missing from the intent. It is passed on unchanged to the answers screen
     * and to the result dialog.
     */
    int exam_id = -1;
    boolean time_ended = false;

    int current_level;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_failed;
    }

    @Override
    protected void init() {
        exam_id = getIntent().getIntExtra("exam_id", -1);
        current_level = getIntent().getIntExtra("current_level", -1);
        time_ended = getIntent().getBooleanExtra("ended_time", false);
        if (time_ended) {
            mExamAnswersButton.setVisibility(View.GONE);
        } else {
            mExamAnswersButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mStudyAgainButton)
    public void studyAgain() {
        Intent intent = new Intent(this, LevelActivity.class);
        intent.putExtra("level id", current_level);
        startActivity(intent);
        // Study again replaces this screen, while examAnswers opens the answers screen on top of
        // this one, so Back from there returns here.
        finish();
    }

    @OnClick(R.id.mExamAnswersButton)
    public void examAnswers() {
        Intent intent = new Intent(this, AnswersActivity.class);
        intent.putExtra("exam_id", exam_id);
        startActivity(intent);
    }

    @OnClick(R.id.mBackBtn)
    public void backClicked() {
        finish();
    }

    @OnClick(R.id.mExamResultButton)
    public void examResult() {
        Bundle bundle = new Bundle();
        bundle.putInt("exam_id", exam_id);
        bundle.putBoolean("ended_time", time_ended);
        ExamResultDetailsDialog.newInstance(bundle)
                .show(getSupportFragmentManager(), "exam_result");
    }
}
