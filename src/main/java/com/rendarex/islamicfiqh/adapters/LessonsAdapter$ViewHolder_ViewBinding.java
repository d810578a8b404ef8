/*
 * Finds the seven views that a lesson row's holder needs inside the row view and stores them in
 * the holder's fields, then clears those fields again on unbind. All lookups run in the
 * constructor, so a missing id or a view of the wrong type fails as the row is created, not later
 * during binding. Each binding object serves one holder, and unbind may run only once.
 */
package com.rendarex.islamicfiqh.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class LessonsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private LessonsAdapter.ViewHolder target;

  @UiThread
  public LessonsAdapter$ViewHolder_ViewBinding(LessonsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mDescriptionTextView, "field 'mDescriptionTextView'", TextView.class);
    target.mItemsCountTextView = Utils.findRequiredViewAsType(source, R.id.mItemsCountTextView, "field 'mItemsCountTextView'", TextView.class);
    target.mReadCountTextView = Utils.findRequiredViewAsType(source, R.id.mReadCountTextView, "field 'mReadCountTextView'", TextView.class);
    // The layout id is mAddToFavourite while the field is mAddToFav; the message names the field.
    target.mAddToFav = Utils.findRequiredViewAsType(source, R.id.mAddToFavourite, "field 'mAddToFav'", TextView.class);
    target.mThumbImageView = Utils.findRequiredViewAsType(source, R.id.mThumbImageView, "field 'mThumbImageView'", ImageView.class);
    target.mBookmarkIcon = Utils.findRequiredViewAsType(source, R.id.mBookmarkIcon, "field 'mBookmarkIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is detached even if a later step were to throw.
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mItemsCountTextView = null;
    target.mReadCountTextView = null;
    target.mAddToFav = null;
    target.mThumbImageView = null;
    target.mBookmarkIcon = null;
  }
}
