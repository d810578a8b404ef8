/*
 * Connects ItemsActivity's view fields to the layout's views by id and routes clicks on the back,
 * search and try-again views to the activity's handlers, while unbind undoes both. Every lookup is
 * required, so the constructor must run after the activity's content view holds all these ids. One
 * listener per view means the search view's two handlers share one listener and run in a fixed
 * order.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.rendarex.islamicfiqh.R;

import iammert.com.library.ConnectionStatusView;

public class ItemsActivity_ViewBinding implements Unbinder {
  private ItemsActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private android.view.View view2131296325;

  /**
   * Kept only so unbind can remove the search view's click listener.
   */
  private android.view.View view2131296820;

  /**
   * Kept only so unbind can remove the try-again view's listener; the activity has no field for
   * that view.
   */
  private android.view.View view2131296907;

  @UiThread
  public ItemsActivity_ViewBinding(ItemsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemsActivity_ViewBinding(final ItemsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the quoted field and method names in
    // its message.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'back_imageView' and method 'backButton'");
    target.back_imageView = Utils.castView(view, R.id.back_imageView, "field 'back_imageView'", ImageView.class);
    view2131296325 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButton(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_imageView, "field 'search_imageView', method 'searchButton', and method 'searchClicked'");
    target.search_imageView = Utils.castView(view, R.id.search_imageView, "field 'search_imageView'", ImageView.class);
    view2131296820 = view;
    // Calls searchButton first, then searchClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchButton(clickedView);
        target.searchClicked(clickedView);
      }
    });
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.noResultsFound_textView = Utils.findRequiredViewAsType(source, R.id.noResultsFound_textView, "field 'noResultsFound_textView'", TextView.class);
    target.horizontal_listview = Utils.findRequiredViewAsType(source, R.id.horizontal_listview, "field 'horizontal_listview'", RecyclerView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.loading_imageView = Utils.findRequiredViewAsType(source, R.id.loading_imageView, "field 'loading_imageView'", ImageView.class);
    target.popularItemBg = Utils.findRequiredViewAsType(source, R.id.popularItemBg, "field 'popularItemBg'", RelativeLayout.class);
    target.header_main_lay = Utils.findRequiredViewAsType(source, R.id.header_main_lay, "field 'header_main_lay'", RelativeLayout.class);
    target.items_textView = Utils.findRequiredViewAsType(source, R.id.items_textView, "field 'items_textView'", TextView.class);
    target.floatingSearchView = Utils.findRequiredViewAsType(source, R.id.floating_search_view, "field 'floatingSearchView'", FloatingSearchView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusView'", ConnectionStatusView.class);
    target.error_view = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'error_view'", RelativeLayout.class);
    // Only the click handler is wired here; no field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.tryAgainBtn, "method 'tryAgainButton'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tryAgainButton(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners drops references in both directions between the
    // activity and its views.
    target.back_imageView = null;
    target.search_imageView = null;
    target.title_textView = null;
    target.noResultsFound_textView = null;
    target.horizontal_listview = null;
    target.listview = null;
    target.loading_imageView = null;
    target.popularItemBg = null;
    target.header_main_lay = null;
    target.items_textView = null;
    target.floatingSearchView = null;
    target.statusView = null;
    target.error_view = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
