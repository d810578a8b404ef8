/*
 * Finds the eight views that a level row's holder needs inside the row view, including a circular
 * image from the shapeimageview library and two image buttons, and stores them in the holder's
 * fields. unbind clears the same fields. All lookups run when the binding is built, so a layout
 * without one of these ids, or with a view of another type, fails at once. unbind may run only
 * once per binding.
 */
package com.rendarex.islamicfiqh.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.rendarex.islamicfiqh.R;

public class LevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LevelAdapter.ViewHolder target;

  @UiThread
  public LevelAdapter$ViewHolder_ViewBinding(LevelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Several field names differ from their layout ids, such as mTitleTextView from
    // mLevelTitleTextView and mLessonsTextView from mLessonsWatchedCountTextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mLevelTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mLevelDescriptionTextView, "field 'mDescriptionTextView'", TextView.class);
    target.mLessonsTextView = Utils.findRequiredViewAsType(source, R.id.mLessonsWatchedCountTextView, "field 'mLessonsTextView'", TextView.class);
    target.mLevelActionTextView = Utils.findRequiredViewAsType(source, R.id.mLevelActionTextView, "field 'mLevelActionTextView'", TextView.class);
    target.mLevelIcon = Utils.findRequiredViewAsType(source, R.id.mLevelIcon, "field 'mLevelIcon'", CircularImageView.class);
    target.mLevelStatus = Utils.findRequiredViewAsType(source, R.id.mLevelStatusIcon, "field 'mLevelStatus'", ImageButton.class);
    target.mExamResult = Utils.findRequiredViewAsType(source, R.id.mLevelExamResultIcon, "field 'mExamResult'", ImageButton.class);
    target.mStartVerticalLayout = Utils.findRequiredViewAsType(source, R.id.mStartVerticalLayout, "field 'mStartVerticalLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mLessonsTextView = null;
    target.mLevelActionTextView = null;
    target.mLevelIcon = null;
    target.mLevelStatus = null;
    target.mExamResult = null;
    target.mStartVerticalLayout = null;
  }
}
