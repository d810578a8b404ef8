/*
 * Wires three buttons of QuizFailedActivity to its quizAnswers, backClicked and quizResult
 * methods. No view fields are bound, so unbind only checks and clears target and then detaches the
 * three listeners. A second unbind throws because target is already null.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizFailedActivity_ViewBinding implements Unbinder {
  private QuizFailedActivity target;

  /**
   * This and the next two fields each hold one clicked button so that unbind can detach its
   * listener.
   */
  private View view2131296660;

  private View view2131296550;

  private View view2131296664;

  @UiThread
  public QuizFailedActivity_ViewBinding(QuizFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizFailedActivity_ViewBinding(final QuizFailedActivity target, View source) {
    this.target = target;

    View view;
    // Each button is found by id and given a listener that calls the matching activity method with
    // no argument.
    view = Utils.findRequiredView(source, R.id.mQuizAnswersButton, "method 'quizAnswers'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuizResultButton, "method 'quizResult'");
    view2131296664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296664.setOnClickListener(null);
    view2131296664 = null;
  }
}
