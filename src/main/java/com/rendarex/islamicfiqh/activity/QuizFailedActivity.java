/*
 * Shows the failure screen after a quiz is submitted: it reads the quiz id and offers buttons for
 * the answers screen, the result details dialog and going back, passing the same id to each.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.dialogs.QuizResultDetailsDialog;

public class QuizFailedActivity extends BaseActivity {
    int quiz_id = -1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_quiz_failed;
    }

    @Override
    protected void init() {
        // Falls back to -1 when the extra is missing and passes it on unchanged.
        quiz_id = getIntent().getIntExtra("quiz_id",-1);
    }

    @OnClick(R.id.mQuizAnswersButton)
    public void quizAnswers(){
        Intent intent = new Intent(this,QuizAnswersActivity.class);
        intent.putExtra("quiz_id", quiz_id);
        startActivity(intent);
    }
    @OnClick(R.id.mBackBtn)
    public void backClicked(){
        finish();
    }
    @OnClick(R.id.mQuizResultButton)
    public void quizResult(){
        Bundle bundle = new Bundle();
        bundle.putInt("quiz_id", quiz_id);
        QuizResultDetailsDialog.newInstance(bundle).show(getSupportFragmentManager(), "quiz_result");
    }
}
