/*
 * Wires a LessonActivity to its layout. The constructor looks up the title text view, the
 * description text view and the lesson items list under a source view, stores them in the
 * activity's fields, and sends back-button taps to backClicked. unbind undoes this once, nulling
 * those fields and detaching the button's listener.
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

public class LessonActivity_ViewBinding implements Unbinder {
  private LessonActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131296550;

  @UiThread
  public LessonActivity_ViewBinding(LessonActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LessonActivity_ViewBinding(final LessonActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mDescriptionTextView, "field 'mDescriptionTextView'", TextView.class);
    target.mLessonItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLessonItemsRv, "field 'mLessonItemsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap does not
    // call backClicked twice.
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
    LessonActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails fast instead
    // of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mLessonItemsRecyclerView = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
