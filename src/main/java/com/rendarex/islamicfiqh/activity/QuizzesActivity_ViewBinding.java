/*
 * Connects a QuizzesActivity to its layout. The constructor finds the recycler view and three text
 * views under a root view and assigns them to the activity's fields. It also wires debounced click
 * listeners on the share text and the back button to shareClicked and backClicked. unbind nulls
 * those fields, detaches both listeners, and throws if it is called a second time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizzesActivity_ViewBinding implements Unbinder {
  private QuizzesActivity target;

  /**
   * Kept so unbind can detach the share and back listeners later.
   */
  private View mShareTextViewView;
  private View mBackBtnView;

  @UiThread
  public QuizzesActivity_ViewBinding(QuizzesActivity target) {
    // The decor view is the search root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizzesActivity_ViewBinding(final QuizzesActivity target, View source) {
    this.target = target;

    View view;
    target.mQuizzesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mQuizzesRV, "field 'mQuizzesRecyclerView'", RecyclerView.class);
    target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.mPointsTextView, "field 'mPointsTextView'", TextView.class);
    // One lookup serves both the share field and its click handler; castView then checks that the
    // found view is a TextView.
    view = Utils.findRequiredView(source, R.id.mShareTextView, "field 'mShareTextView' and method 'shareClicked'");
    target.mShareTextView = Utils.castView(view, R.id.mShareTextView, "field 'mShareTextView'", TextView.class);
    mShareTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
    target.mNoQuizzes = Utils.findRequiredViewAsType(source, R.id.mNoQuizzes, "field 'mNoQuizzes'", TextView.class);
    // The back button gets only a click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    mBackBtnView = view;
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
    QuizzesActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than act on views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuizzesRecyclerView = null;
    target.mPointsTextView = null;
    target.mShareTextView = null;
    target.mNoQuizzes = null;

    mShareTextViewView.setOnClickListener(null);
    mShareTextViewView = null;
    mBackBtnView.setOnClickListener(null);
    mBackBtnView = null;
  }
}
