/*
 * Connects CardsDetailsActivity to its layout on top of the base detail bindings: it finds the
 * card image view and routes taps on the menu icon to popupMenu. unbind reverses this and must run
 * only once, after which the activity's card image field is null.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class CardsDetailsActivity_ViewBinding extends ItemDetailsActivity_ViewBinding {
  private CardsDetailsActivity target;

  private View view2131296628;

  @UiThread
  public CardsDetailsActivity_ViewBinding(CardsDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardsDetailsActivity_ViewBinding(final CardsDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cards_imageView = Utils.findRequiredViewAsType(source, R.id.cards_imageView, "field 'cards_imageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mMenu_imageView, "method 'popupMenu'");
    view2131296628 = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens a single popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.popupMenu(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CardsDetailsActivity target = this.target;
    // A second unbind is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cards_imageView = null;

    // The listener is removed before the view reference is dropped, so the view no longer points
    // back at the activity.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;

    // The base bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
