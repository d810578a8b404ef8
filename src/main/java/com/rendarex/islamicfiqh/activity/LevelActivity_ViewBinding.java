/*
 * Binds a LevelActivity to its views. The title text view, the description text view and the
 * lessons list are found under a source view and written into the activity's fields, and the back
 * button's taps go to backClicked. unbind reverses each of these steps exactly once, clearing the
 * fields and the button's listener.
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

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296550;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    // Searches from the window's decor view, which covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mDescriptionTextView, "field 'mDescriptionTextView'", TextView.class);
    target.mLessonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLessonsRv, "field 'mLessonsRecyclerView'", RecyclerView.class);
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
    LevelActivity target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so any repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mLessonsRecyclerView = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
