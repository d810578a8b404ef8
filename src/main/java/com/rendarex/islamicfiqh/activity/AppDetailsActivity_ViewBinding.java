/*
 * Extends the shared details binding with the three store icons and the menu button of
 * AppDetailsActivity. The constructor lets the parent bind the shared views first, then looks up
 * its own required views and routes menu clicks to popupMenu together with the clicked view.
 * unbind clears its own fields and listener before handing over to the parent's unbind.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class AppDetailsActivity_ViewBinding extends ItemDetailsActivity_ViewBinding {
  private AppDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the menu button.
   */
  private View view2131296628;

  @UiThread
  public AppDetailsActivity_ViewBinding(AppDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppDetailsActivity_ViewBinding(final AppDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.android_imageView = Utils.findRequiredViewAsType(source, R.id.android_imageView, "field 'android_imageView'", ImageView.class);
    target.apple_imageView = Utils.findRequiredViewAsType(source, R.id.apple_imageView, "field 'apple_imageView'", ImageView.class);
    target.windows_imageView = Utils.findRequiredViewAsType(source, R.id.windows_imageView, "field 'windows_imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mMenu_imageView, "method 'popupMenu'");
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popupMenu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppDetailsActivity target = this.target;
    // A second call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.android_imageView = null;
    target.apple_imageView = null;
    target.windows_imageView = null;

    view2131296628.setOnClickListener(null);
    view2131296628 = null;

    super.unbind();
  }
}
