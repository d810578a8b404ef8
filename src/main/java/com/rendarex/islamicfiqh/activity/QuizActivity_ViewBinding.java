/*
 * Fills QuizActivity's question list, title, send button and error message fields from views found
 * by id and routes send button taps to onButtonSendClicked. unbind clears those fields and
 * detaches the listener, and may run only once because it clears target.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  /**
   * Keeps the send button so that unbind can remove its click listener.
   */
  private View view2131296677;

  @UiThread
  public QuizActivity_ViewBinding(QuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    View view;
    target.mQuestionsRv = Utils.findRequiredViewAsType(source, R.id.mQuestionsRv, "field 'mQuestionsRv'", RecyclerView.class);
    target.mQuizTitleTextView = Utils.findRequiredViewAsType(source, R.id.mQuizTitleTextView, "field 'mQuizTitleTextView'", TextView.class);
    // Looked up once as a View so a single reference becomes both the typed button field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.mSendButton, "field 'mSendButton' and method 'onButtonSendClicked'");
    target.mSendButton = Utils.castView(view, R.id.mSendButton, "field 'mSendButton'", Button.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSendClicked();
      }
    });
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.mErrorMessage, "field 'mErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionsRv = null;
    target.mQuizTitleTextView = null;
    target.mSendButton = null;
    target.mErrorMessage = null;

    view2131296677.setOnClickListener(null);
    view2131296677 = null;
  }
}
