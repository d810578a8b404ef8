/*
 * Connects an AudioHorizntalListAdapter.MyViewHolder to its row layout. The constructor finds each
 * required view by id, checks its type and stores it in the holder field of the same name; unbind
 * sets the fields back to null. ButterKnife.bind, called in the holder's constructor, finds this
 * class by name and creates it.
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

public class AudioHorizntalListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AudioHorizntalListAdapter.MyViewHolder target;

  @UiThread
  public AudioHorizntalListAdapter$MyViewHolder_ViewBinding(
      AudioHorizntalListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted descriptions appear in the error ButterKnife raises when an id is missing or
    // points to a view of another type.
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.item_imageView = Utils.findRequiredViewAsType(source, R.id.item_imageView, "field 'item_imageView'", ImageView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.play_rl = Utils.findRequiredViewAsType(source, R.id.play_rl, "field 'play_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioHorizntalListAdapter.MyViewHolder target = this.target;
    // Clearing the target first makes unbind a one-time call: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_textView = null;
    target.item_imageView = null;
    target.main = null;
    target.play_rl = null;
  }
}
