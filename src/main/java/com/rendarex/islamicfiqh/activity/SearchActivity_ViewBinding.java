/*
 * Binds SearchActivity's three view fields by id and sends clicks on the back image to backClicked
 * through a debouncing listener. The two-argument constructor does the work, and the one-argument
 * form searches from the activity window's decor view. unbind undoes this once by nulling the
 * target's fields and detaching the listener; a second call throws IllegalStateException.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the back image so unbind can remove the listener set on it in the constructor.
   */
  private View view2131296325;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks a view with that id or the view has a
    // different type, so activity_search must contain all three.
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSearchResultRv, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.mNoResultFoundTextView = Utils.findRequiredViewAsType(source, R.id.mNoResultFoundTextView, "field 'mNoResultFoundTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_imageView, "method 'backClicked'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_textView = null;
    target.searchResultRecyclerView = null;
    target.mNoResultFoundTextView = null;

    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
