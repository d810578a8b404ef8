/*
 * Connects the seven view fields of a search-result row holder to views in its layout by id, and
 * releases them later. The constructor resolves every view at once. unbind works exactly once
 * after it and fails on any later call.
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

public class ItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; cleared by unbind as the sign that the binding has been released.
   */
  private ItemsAdapter.ViewHolder target;

  @UiThread
  public ItemsAdapter$ViewHolder_ViewBinding(ItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: the library throws, naming the quoted field, if the id is missing
    // from source or the view has another class.
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.mItemTypeTextView, "field 'type_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.description_textView = Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'description_textView'", TextView.class);
    target.seen_textView = Utils.findRequiredViewAsType(source, R.id.seen_textView, "field 'seen_textView'", TextView.class);
    target.lesson_imageView = Utils.findRequiredViewAsType(source, R.id.lesson_imageView, "field 'lesson_imageView'", ImageView.class);
    target.seen_imageView = Utils.findRequiredViewAsType(source, R.id.seen_imageView, "field 'seen_imageView'", ImageView.class);
    target.play_imageView = Utils.findRequiredViewAsType(source, R.id.play_imageView, "field 'play_imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsAdapter.ViewHolder target = this.target;
    // A null target means the fields were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_textView = null;
    target.title_textView = null;
    target.description_textView = null;
    target.seen_textView = null;
    target.lesson_imageView = null;
    target.seen_imageView = null;
    target.play_imageView = null;
  }
}
