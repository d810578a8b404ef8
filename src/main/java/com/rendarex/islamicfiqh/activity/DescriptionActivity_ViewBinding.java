/*
 * Binds DescriptionActivity's close image, title and description views from a view tree and routes
 * clicks on the close image to closeClicked, passing the clicked view. unbind reverses this once:
 * it nulls the activity's three fields and detaches the close listener.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  /**
   * The close image view, kept so unbind can remove its click listener.
   */
  private View view2131296372;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    View view;
    // The close image is both a field and a click target, so it is found once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.close_imageView, "field 'close_imageView' and method 'closeClicked'");
    target.close_imageView = Utils.castView(view, R.id.close_imageView, "field 'close_imageView'", ImageView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked(p0);
      }
    });
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.desc_textView = Utils.findRequiredViewAsType(source, R.id.desc_textView, "field 'desc_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionActivity target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_imageView = null;
    target.title_textView = null;
    target.desc_textView = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
