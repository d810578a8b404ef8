/*
 * Connects ExamResultDetailsDialog's view fields to views in the inflated layout, then clears them
 * again. The constructor looks up each id in the given root view and assigns the result straight
 * into the dialog's package-visible fields. Utils.findRequiredViewAsType fails with an exception
 * that names the field when an id is absent or has the wrong type. The binding keeps the target
 * only so that unbind can clear those same fields, and unbind can succeed only once.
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

/**
 * Binds ExamResultDetailsDialog's eight fields. There are no click handlers, so unbind only has
 * fields to clear.
 */
public class ExamResultDetailsDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null here marks the bindings as already
   * cleared.
   */
  private ExamResultDetailsDialog target;

  @UiThread
  public ExamResultDetailsDialog_ViewBinding(ExamResultDetailsDialog target, View source) {
    this.target = target;

    // The field name differs from its id, mQuestionNumTextView, so a rename in the layout must
    // update this id, not the field name.
    target.mQuestionsNumberTextView = Utils.findRequiredViewAsType(source, R.id.mQuestionNumTextView, "field 'mQuestionsNumberTextView'", TextView.class);
    target.mQuizPointsTextView = Utils.findRequiredViewAsType(source, R.id.mQuizPointsTextView, "field 'mQuizPointsTextView'", TextView.class);
    target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.mPointsTextView, "field 'mPointsTextView'", TextView.class);
    target.mTotalPointsTextView = Utils.findRequiredViewAsType(source, R.id.mTotalPointsTextView, "field 'mTotalPointsTextView'", TextView.class);
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.mGiftImageView, "field 'mGiftImageView'", CircularImageView.class);
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.mBadgeImageView, "field 'mBadgeImageView'", CircularImageView.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.mSuccessLayout, "field 'mSuccessLayout'", LinearLayout.class);
    target.mFailImageView = Utils.findRequiredViewAsType(source, R.id.mFailImageView, "field 'mFailImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultDetailsDialog target = this.target;
    // A second unbind call throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the dialog from keeping references to views from a
    // destroyed hierarchy.
    target.mQuestionsNumberTextView = null;
    target.mQuizPointsTextView = null;
    target.mPointsTextView = null;
    target.mTotalPointsTextView = null;
    target.mGiftImageView = null;
    target.mBadgeImageView = null;
    target.mSuccessLayout = null;
    target.mFailImageView = null;
  }
}
