/*
 * Connects an ExamsAdapter.ViewHolder to the views of one exam row and later releases them.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's class
 * name and runs its constructor, which fills each annotated field. unbind clears those fields
 * again.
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

public class ExamsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamsAdapter.ViewHolder target;

  @UiThread
  public ExamsAdapter$ViewHolder_ViewBinding(ExamsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the row or its view has another
    // type, and names the field in the message. A layout change that drops one of these ids
    // therefore fails here.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mTitleTextView, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.mDescriptionTextView, "field 'mDescriptionTextView'", TextView.class);
    target.mQuestionsCountTextView = Utils.findRequiredViewAsType(source, R.id.mQuestionsCountTextView, "field 'mQuestionsCountTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.mStateTextView, "field 'mStateTextView'", TextView.class);
    target.mTryAgainTextView = Utils.findRequiredViewAsType(source, R.id.mTryAgainTextView, "field 'mTryAgainTextView'", TextView.class);
    target.mExamIcon = Utils.findRequiredViewAsType(source, R.id.mExamIcon, "field 'mExamIcon'", CircularImageView.class);
    target.mExamStateLayout = Utils.findRequiredViewAsType(source, R.id.mExamStateLayout, "field 'mExamStateLayout'", LinearLayout.class);
    target.mExamStudyButton = Utils.findRequiredViewAsType(source, R.id.mExamStudyButton, "field 'mExamStudyButton'", ImageButton.class);
    target.mExamStateButton = Utils.findRequiredViewAsType(source, R.id.mExamStateButton, "field 'mExamStateButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamsAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mQuestionsCountTextView = null;
    target.mStateTextView = null;
    target.mTryAgainTextView = null;
    target.mExamIcon = null;
    target.mExamStateLayout = null;
    target.mExamStudyButton = null;
    target.mExamStateButton = null;
  }
}
