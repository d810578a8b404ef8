/*
 * Binds ExploreActivity's recycler view field and sends back-button taps through a debouncing
 * listener to backClicked; unbind clears both and may run only once.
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

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296550;

  @UiThread
  public ExploreActivity_ViewBinding(ExploreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExploreActivity_ViewBinding(final ExploreActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks mLevelsListRV or if that view is not a RecyclerView.
    target.levelsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLevelsListRV, "field 'levelsRecyclerView'", RecyclerView.class);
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
    ExploreActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelsRecyclerView = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
