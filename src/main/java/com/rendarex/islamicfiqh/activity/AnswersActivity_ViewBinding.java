/*
 * Connects AnswersActivity to its layout. It looks up the required expandable list and back button
 * in the given root view, stores the list in the activity's field and routes back-button clicks to
 * backClicked; unbind undoes both.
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

public class AnswersActivity_ViewBinding implements Unbinder {
  private AnswersActivity target;

  private View view2131296550;

  @UiThread
  public AnswersActivity_ViewBinding(AnswersActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswersActivity_ViewBinding(final AnswersActivity target, View source) {
    this.target = target;

    View view;
    target.mAnswersExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExamAnswersList, "field 'mAnswersExpandableListView'", ExpandableListView.class);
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
    AnswersActivity target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswersExpandableListView = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
