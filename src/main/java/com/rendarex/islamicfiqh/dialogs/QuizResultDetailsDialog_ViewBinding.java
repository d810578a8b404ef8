/*
 * Connects QuizResultDetailsDialog's twelve view fields to views in the inflated layout by id, and
 * clears them again on unbind. The constructor assigns each looked-up view straight into the
 * dialog's package-visible fields. Utils.findRequiredViewAsType fails with an exception naming the
 * field when an id is absent or of the wrong type. There are no click handlers here, so unbind has
 * only the target reference and the fields to clear.
 */
package com.rendarex.islamicfiqh.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.rendarex.islamicfiqh.R;

public class QuizResultDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the same dialog; null after the first unbind.
   */
  private QuizResultDetailsDialog target;

  @UiThread
  public QuizResultDetailsDialog_ViewBinding(QuizResultDetailsDialog target, View source) {
    this.target = target;

    // The field name differs from its id, mQuestionNumTextView.
    target.mQuestionsNumberTextView = Utils.findRequiredViewAsType(source, R.id.mQuestionNumTextView, "field 'mQuestionsNumberTextView'", TextView.class);
    target.mQuizPointsTextView = Utils.findRequiredViewAsType(source, R.id.mQuizPointsTextView, "field 'mQuizPointsTextView'", TextView.class);
    target.mYourPointsTextView = Utils.findRequiredViewAsType(source, R.id.mYourPointsTextView, "field 'mYourPointsTextView'", TextView.class);
    target.mTotalPointsTextView = Utils.findRequiredViewAsType(source, R.id.mTotalPointsTextView, "field 'mTotalPointsTextView'", TextView.class);
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.mGiftImageView, "field 'mGiftImageView'", CircularImageView.class);
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.mBadgeImageView, "field 'mBadgeImageView'", CircularImageView.class);
    // The gift and badge name fields are bound to the ids mGiftName and mBadgeName, so renaming a
    // field does not change which view it gets.
    target.mGiftTextView = Utils.findRequiredViewAsType(source, R.id.mGiftName, "field 'mGiftTextView'", TextView.class);
    target.mBadgeTextView = Utils.findRequiredViewAsType(source, R.id.mBadgeName, "field 'mBadgeTextView'", TextView.class);
    // Both success text views are required, so a layout that lacks either one makes binding fail.
    target.mSucessTv = Utils.findRequiredViewAsType(source, R.id.mSucessTv, "field 'mSucessTv'", TextView.class);
    target.mBadgeSucessTv = Utils.findRequiredViewAsType(source, R.id.mBadgeSucessTv, "field 'mBadgeSucessTv'", TextView.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.mSuccessLayout, "field 'mSuccessLayout'", LinearLayout.class);
    target.mFailImageView = Utils.findRequiredViewAsType(source, R.id.mFailImageView, "field 'mFailImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultDetailsDialog target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared after target is nulled, so a failure partway through still counts as
    // unbound.
    target.mQuestionsNumberTextView = null;
    target.mQuizPointsTextView = null;
    target.mYourPointsTextView = null;
    target.mTotalPointsTextView = null;
    target.mGiftImageView = null;
    target.mBadgeImageView = null;
    target.mGiftTextView = null;
    target.mBadgeTextView = null;
    target.mSucessTv = null;
    target.mBadgeSucessTv = null;
    target.mSuccessLayout = null;
    target.mFailImageView = null;
  }
}
