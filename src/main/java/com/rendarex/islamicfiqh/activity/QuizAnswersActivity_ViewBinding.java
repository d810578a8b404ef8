/*
 * Binds QuizAnswersActivity's expandable list field and sends back button taps to backClicked.
 * unbind, allowed only once, clears the field and removes the back button listener.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizAnswersActivity_ViewBinding implements Unbinder {
  private QuizAnswersActivity target;

  /**
   * Keeps the back button so that unbind can remove its listener.
   */
  private View view2131296550;

  @UiThread
  public QuizAnswersActivity_ViewBinding(QuizAnswersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizAnswersActivity_ViewBinding(final QuizAnswersActivity target, View source) {
    this.target = target;

    View view;
    // The layout id and the field name differ here; the quoted string names the field in any
    // lookup error.
    target.mAnswersExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExamAnswersList, "field 'mAnswersExpandableListView'", ExpandableListView.class);
    // The back button is not assigned to any field and is only stored for unbinding.
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAnswersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswersExpandableListView = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
