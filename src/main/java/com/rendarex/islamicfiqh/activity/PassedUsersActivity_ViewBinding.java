/*
 * Binds PassedUsersActivity to its views. The constructor finds the RecyclerView and the back
 * button under the given root, which is the window's decor view by default, and routes back-button
 * clicks to backClicked through a DebouncingOnClickListener. unbind undoes this once by clearing
 * the activity field and the click listener; it nulls target first, so a second call throws.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class PassedUsersActivity_ViewBinding implements Unbinder {
  private PassedUsersActivity target;

  /**
   * The back button view is kept so that unbind can remove its listener.
   */
  private View view2131296550;

  @UiThread
  public PassedUsersActivity_ViewBinding(PassedUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassedUsersActivity_ViewBinding(final PassedUsersActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is not under source; the quoted text names the field or
    // method in that error.
    target.passedUsersRv = Utils.findRequiredViewAsType(source, R.id.mPassedUsersRv, "field 'passedUsersRv'", RecyclerView.class);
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
    PassedUsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passedUsersRv = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
