/*
 * Connects each view field of an ItemDetailsActivity to its view in the layout and clears those
 * fields again. The constructor looks up every field by its resource id and expected class, and
 * unbind nulls the same set of fields, so the two lists must be kept in step when a view field is
 * added or removed.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks this binding as already used up.
   */
  private ItemDetailsActivity target;

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDetailsActivity_ViewBinding(ItemDetailsActivity target, View source) {
    this.target = target;

    target.similarItems_textView = Utils.findRequiredViewAsType(source, R.id.similarItems_textView, "field 'similarItems_textView'", TextView.class);
    target.loading_imageView = Utils.findRequiredViewAsType(source, R.id.loading_imageView, "field 'loading_imageView'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.back_imageView = Utils.findRequiredViewAsType(source, R.id.back_imageView, "field 'back_imageView'", ImageView.class);
    target.seen_imageView = Utils.findRequiredViewAsType(source, R.id.seen_imageView, "field 'seen_imageView'", ImageView.class);
    target.comments_imageView = Utils.findRequiredViewAsType(source, R.id.comments_imageView, "field 'comments_imageView'", ImageView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.seen_textView = Utils.findRequiredViewAsType(source, R.id.seen_textView, "field 'seen_textView'", TextView.class);
    target.like_textView = Utils.findRequiredViewAsType(source, R.id.like_textView, "field 'like_textView'", TextView.class);
    target.comments_textView = Utils.findRequiredViewAsType(source, R.id.comments_textView, "field 'comments_textView'", TextView.class);
    target.description_textView = Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'description_textView'", TextView.class);
    target.mDownloadLayout = Utils.findRequiredViewAsType(source, R.id.mDownloadLayout, "field 'mDownloadLayout'", LinearLayout.class);
    target.mFavouriteLayout = Utils.findRequiredViewAsType(source, R.id.mFavouriteLayout, "field 'mFavouriteLayout'", LinearLayout.class);
    target.mReadNowLayout = Utils.findRequiredViewAsType(source, R.id.mReadNowLayout, "field 'mReadNowLayout'", LinearLayout.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.mShareLayout, "field 'mShareLayout'", LinearLayout.class);
    target.mFavouriteImageView = Utils.findRequiredViewAsType(source, R.id.mFavouriteImageView, "field 'mFavouriteImageView'", ImageView.class);
    target.mFavouriteTextView = Utils.findRequiredViewAsType(source, R.id.mFavouriteTextView, "field 'mFavouriteTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.similarItems_textView = null;
    target.loading_imageView = null;
    target.listview = null;
    target.back_imageView = null;
    target.seen_imageView = null;
    target.comments_imageView = null;
    target.title_textView = null;
    target.seen_textView = null;
    target.like_textView = null;
    target.comments_textView = null;
    target.description_textView = null;
    target.mDownloadLayout = null;
    target.mFavouriteLayout = null;
    target.mReadNowLayout = null;
    target.mShareLayout = null;
    target.mFavouriteImageView = null;
    target.mFavouriteTextView = null;
  }
}
