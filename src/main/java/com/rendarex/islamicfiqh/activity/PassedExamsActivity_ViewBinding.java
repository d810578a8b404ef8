/*
 * Binds PassedExamsActivity to its layout: the list and points views go into the activity's
 * fields, and the back and share views get debounced listeners that call backClicked and
 * shareClicked. unbind clears those fields and listeners and throws if it is called a second time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class PassedExamsActivity_ViewBinding implements Unbinder {
  private PassedExamsActivity target;

  private View backClickView;
  private View shareClickView;

  @UiThread
  public PassedExamsActivity_ViewBinding(PassedExamsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassedExamsActivity_ViewBinding(final PassedExamsActivity target, View source) {
    this.target = target;

    View view;
    target.mPassedExamsExpandableListView = Utils.findRequiredViewAsType(source, R.id.mPassedExamsList, "field 'mPassedExamsExpandableListView'", ExpandableListView.class);
    target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.mPointsTextView, "field 'mPointsTextView'", TextView.class);
    // The back and share views have no activity field; they are kept here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareTextView, "method 'shareClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassedExamsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassedExamsExpandableListView = null;
    target.mPointsTextView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
