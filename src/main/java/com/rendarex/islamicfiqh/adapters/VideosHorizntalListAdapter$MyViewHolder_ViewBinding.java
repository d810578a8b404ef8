/*
 * Connects the title text, cover image and the two RelativeLayouts of a
 * VideosHorizntalListAdapter.MyViewHolder to the views with those ids under source, and releases
 * them in unbind. Each lookup fails if the id is missing or the view has another type. unbind
 * works once: it takes target, nulls the field and then the four references, so a second call
 * finds null and throws.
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

public class VideosHorizntalListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideosHorizntalListAdapter.MyViewHolder target;

  @UiThread
  public VideosHorizntalListAdapter$MyViewHolder_ViewBinding(VideosHorizntalListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.item_imageView = Utils.findRequiredViewAsType(source, R.id.item_imageView, "field 'item_imageView'", ImageView.class);
    // main is the card container whose layout params the adapter resizes on each bind.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.play_rl = Utils.findRequiredViewAsType(source, R.id.play_rl, "field 'play_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosHorizntalListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_textView = null;
    target.item_imageView = null;
    target.main = null;
    target.play_rl = null;
  }
}
