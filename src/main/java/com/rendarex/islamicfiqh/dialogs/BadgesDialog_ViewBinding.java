/*
 * Connects BadgesDialog to its layout. It fills the list and percentage fields by view id and
 * routes clicks on the view-more text to viewMoreClicked, and unbind undoes each of these.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class BadgesDialog_ViewBinding implements Unbinder {
  private BadgesDialog target;

  /**
   * Kept so that unbind can remove the click listener from this same view after the dialog's
   * fields are cleared.
   */
  private View mViewMoreTextView;

  @UiThread
  public BadgesDialog_ViewBinding(final BadgesDialog target, View source) {
    this.target = target;

    View view;
    target.mBadgesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyBadgesRv, "field 'mBadgesRecyclerView'", RecyclerView.class);
    target.mPercentageTextView = Utils.findRequiredViewAsType(source, R.id.mPercentageTextView, "field 'mPercentageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mViewMoreTextView, "method 'viewMoreClicked'");
    mViewMoreTextView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // starts BadgesActivity once.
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
    BadgesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgesRecyclerView = null;
    target.mPercentageTextView = null;

    mViewMoreTextView.setOnClickListener(null);
    mViewMoreTextView = null;
  }
}
