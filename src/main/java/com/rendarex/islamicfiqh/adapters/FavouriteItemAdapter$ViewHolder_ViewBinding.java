/*
 * Connects each view field of a favourites-row holder to the view with the matching id inside a
 * row layout, and later clears those fields again. The constructor resolves all eight views at
 * once. unbind is meant to run once, after construction: it drops its own reference to the holder
 * before nulling the fields, so a second call fails.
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

public class FavouriteItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null to mark the binding as
   * released.
   */
  private FavouriteItemAdapter.ViewHolder target;

  @UiThread
  public FavouriteItemAdapter$ViewHolder_ViewBinding(FavouriteItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: the library throws, naming the quoted field, when source has no
    // view with that id or the view is not of the given class, so the row layout must keep all
    // eight ids.
    target.type_textView = Utils.findRequiredViewAsType(source, R.id.mItemTypeTextView, "field 'type_textView'", TextView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.description_textView = Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'description_textView'", TextView.class);
    target.seen_textView = Utils.findRequiredViewAsType(source, R.id.seen_textView, "field 'seen_textView'", TextView.class);
    target.lesson_imageView = Utils.findRequiredViewAsType(source, R.id.lesson_imageView, "field 'lesson_imageView'", ImageView.class);
    target.seen_imageView = Utils.findRequiredViewAsType(source, R.id.seen_imageView, "field 'seen_imageView'", ImageView.class);
    target.play_imageView = Utils.findRequiredViewAsType(source, R.id.play_imageView, "field 'play_imageView'", ImageView.class);
    target.mUnFavouriteTextView = Utils.findRequiredViewAsType(source, R.id.mUnFavouriteTextView, "field 'mUnFavouriteTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteItemAdapter.ViewHolder target = this.target;
    // A null target can only mean unbind already ran, so a repeated call fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_textView = null;
    target.title_textView = null;
    target.description_textView = null;
    target.seen_textView = null;
    target.lesson_imageView = null;
    target.seen_imageView = null;
    target.play_imageView = null;
    target.mUnFavouriteTextView = null;
  }
}
