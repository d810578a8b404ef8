/*
 * Connects a QuizSuccessActivity to its layout. The constructor finds two image views and three
 * clickable views under a root view. It stores the images in the activity's fields and attaches
 * debounced click listeners that call backClicked, quizAnswers and quizResult. unbind undoes both
 * steps, and a null target marks bindings that are already cleared.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizSuccessActivity_ViewBinding implements Unbinder {
  private QuizSuccessActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the activity keeps no
   * field for them.
   */
  private View mBackBtnView;
  private View mQuizAnswersButtonView;
  private View mQuizResultButtonView;

  @UiThread
  public QuizSuccessActivity_ViewBinding(QuizSuccessActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizSuccessActivity_ViewBinding(final QuizSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.mBadgeImageView, "field 'mBadgeImageView'", ImageView.class);
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.mGiftImageView, "field 'mGiftImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    mBackBtnView = view;
    // The debouncing listener suppresses a click that follows too closely on the previous one, so
    // a quick double tap does not run backClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuizAnswersButton, "method 'quizAnswers'");
    mQuizAnswersButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuizResultButton, "method 'quizResult'");
    mQuizResultButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizSuccessActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgeImageView = null;
    target.mGiftImageView = null;

    mBackBtnView.setOnClickListener(null);
    mBackBtnView = null;
    mQuizAnswersButtonView.setOnClickListener(null);
    mQuizAnswersButtonView = null;
    mQuizResultButtonView.setOnClickListener(null);
    mQuizResultButtonView = null;
  }
}
