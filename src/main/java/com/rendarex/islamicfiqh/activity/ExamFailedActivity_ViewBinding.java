/*
 * Binds ExamFailedActivity's answers button as a field and routes its four buttons to examAnswers,
 * studyAgain, backClicked and examResult. Each clickable view is also kept in a field of this
 * class so unbind can detach its listener. unbind may run only once, and after it the activity's
 * button field is null.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ExamFailedActivity_ViewBinding implements Unbinder {
  private ExamFailedActivity target;

  /**
   * The answers button view. The next three fields hold the study-again, back and result buttons.
   */
  private View view2131296579;

  private View view2131296685;

  private View view2131296550;

  private View view2131296585;

  @UiThread
  public ExamFailedActivity_ViewBinding(ExamFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamFailedActivity_ViewBinding(final ExamFailedActivity target, View source) {
    this.target = target;

    View view;
    // The answers button is both a field and a click target, so the found view is cast to Button
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.mExamAnswersButton, "field 'mExamAnswersButton' and method 'examAnswers'");
    target.mExamAnswersButton = Utils.castView(view, R.id.mExamAnswersButton, "field 'mExamAnswersButton'", Button.class);
    view2131296579 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap opens only one answers screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.mStudyAgainButton, "method 'studyAgain'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyAgain();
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
    view = Utils.findRequiredView(source, R.id.mExamResultButton, "method 'examResult'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the answers button is a field of the activity; the other three buttons are held here
    // alone.
    target.mExamAnswersButton = null;

    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
