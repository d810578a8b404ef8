/*
 * Binds QuizzesDialog's count text view and wires the view-more control to viewMoreClicked. The
 * constructor looks up both views by id and fails if either is missing. The clicked view is kept
 * in a field so that unbind can detach its listener. unbind clears the field and the listener
 * once, and throws if it is called again.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizzesDialog_ViewBinding implements Unbinder {
  private QuizzesDialog target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewMoreTextView;

  @UiThread
  public QuizzesDialog_ViewBinding(QuizzesDialog target, View source) {
    this.target = target;

    View view;
    target.mQuizzesCountTextView = Utils.findRequiredViewAsType(source, R.id.mQuizzesCountTextView, "field 'mQuizzesCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mViewMoreTextView, "method 'viewMoreClicked'");
    viewMoreTextView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so one tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMoreClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizzesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuizzesCountTextView = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    viewMoreTextView.setOnClickListener(null);
    viewMoreTextView = null;
  }
}
