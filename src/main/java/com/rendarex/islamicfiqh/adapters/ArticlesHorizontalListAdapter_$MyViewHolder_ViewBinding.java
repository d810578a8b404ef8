/*
 * Connects an ArticlesHorizontalListAdapter_.MyViewHolder to its row layout. The constructor finds
 * each required view by id, checks its type and stores it in the holder's matching field; unbind
 * sets those fields back to null. ButterKnife.bind, called in the holder's constructor, finds and
 * creates this class from its name.
 */
package com.rendarex.islamicfiqh.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ArticlesHorizontalListAdapter_$MyViewHolder_ViewBinding implements Unbinder {
  private ArticlesHorizontalListAdapter_.MyViewHolder target;

  @UiThread
  public ArticlesHorizontalListAdapter_$MyViewHolder_ViewBinding(
      ArticlesHorizontalListAdapter_.MyViewHolder target, View source) {
    this.target = target;

    // The quoted descriptions name the field in the error ButterKnife raises when an id is missing
    // or the view has another type.
    target.item_imageView = Utils.findRequiredViewAsType(source, R.id.item_imageView, "field 'item_imageView'", ImageView.class);
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.authorName_textView = Utils.findRequiredViewAsType(source, R.id.authorName_textView, "field 'authorName_textView'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesHorizontalListAdapter_.MyViewHolder target = this.target;
    // unbind works only once. The target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_imageView = null;
    target.title_textView = null;
    target.authorName_textView = null;
    target.main = null;
  }
}
