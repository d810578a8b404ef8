/*
 * Binds SearchDialog's spinner and text field, and wires the search control to searchClicked. Each
 * lookup fails with an exception if its id is missing from the layout. The clicked view is kept so
 * that unbind can detach its listener. unbind nulls the target first, so a second call throws.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  /**
   * Kept only so that unbind can remove the click listener from the search control.
   */
  private View searchLayout;

  @UiThread
  public SearchDialog_ViewBinding(SearchDialog target, View source) {
    this.target = target;

    View view;
    target.sectionSpinner = Utils.findRequiredViewAsType(source, R.id.section_spinner, "field 'sectionSpinner'", Spinner.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchLnr, "method 'searchClicked'");
    searchLayout = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionSpinner = null;
    target.searchEditText = null;

    // Clearing the listener drops the anonymous class's reference to the dialog.
    searchLayout.setOnClickListener(null);
    searchLayout = null;
  }
}
