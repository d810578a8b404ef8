/*
 * Links CertificationDialog's view button to viewClicked through a debouncing click listener, and
 * removes that listener again in unbind.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class CertificationDialog_ViewBinding implements Unbinder {
  private CertificationDialog target;

  /**
   * Held only so that unbind can detach the listener, since the dialog itself has no field for
   * this button.
   */
  private View mViewButton;

  @UiThread
  public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mViewButton, "method 'viewClicked'");
    mViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationDialog target = this.target;
    // Nulling target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mViewButton.setOnClickListener(null);
    mViewButton = null;
  }
}
