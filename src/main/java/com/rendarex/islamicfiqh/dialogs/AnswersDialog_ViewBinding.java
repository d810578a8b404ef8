/*
 * Connects AnswersDialog to its layout. The constructor looks up the expandable list by id and
 * stores it in the dialog's field, and unbind clears that field again.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class AnswersDialog_ViewBinding implements Unbinder {
  private AnswersDialog target;

  @UiThread
  public AnswersDialog_ViewBinding(AnswersDialog target, View source) {
    this.target = target;

    target.mAnswersEXListView = Utils.findRequiredViewAsType(source, R.id.mAnswersEXListView, "field 'mAnswersEXListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersDialog target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswersEXListView = null;
  }
}
