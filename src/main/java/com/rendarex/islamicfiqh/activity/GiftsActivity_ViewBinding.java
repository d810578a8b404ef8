/*
 * Binds GiftsActivity's two recycler views and its points text view, and sends back and share taps
 * through debouncing listeners to backClicked and shareClicked. unbind clears the three fields and
 * both listeners, and it may run only once.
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

public class GiftsActivity_ViewBinding implements Unbinder {
  private GiftsActivity target;

  /**
   * These two fields keep the back and share views so unbind can remove their listeners.
   */
  private View view2131296550;

  private View view2131296681;

  @UiThread
  public GiftsActivity_ViewBinding(GiftsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsActivity_ViewBinding(final GiftsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change must keep these ids and classes.
    target.mMyGiftsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyGiftsRv, "field 'mMyGiftsRecyclerView'", RecyclerView.class);
    target.mClosedGiftsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mClosedGiftsRv, "field 'mClosedGiftsRecyclerView'", RecyclerView.class);
    target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.mPointsTextView, "field 'mPointsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mShareTextView, "method 'shareClicked'");
    view2131296681 = view;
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
    GiftsActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyGiftsRecyclerView = null;
    target.mClosedGiftsRecyclerView = null;
    target.mPointsTextView = null;

    // Detaching drops each listener's hold on the activity through target.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
  }
}
