/*
 * Binds ExamActivity's timer text, exam title and question list, and routes the send and back
 * buttons to sendButtonClicked and backClicked. The views are found under source, or under the
 * window's decor view when the one-argument constructor is used. unbind clears the three fields
 * and both listeners, and it throws if it runs a second time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  /**
   * The send button view, kept so unbind can remove its listener. The next field does the same for
   * the back button.
   */
  private View view2131296677;

  private View view2131296550;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.mTimeTextView, "field 'mTimeTextView'", TextView.class);
    target.mExamTitleTextView = Utils.findRequiredViewAsType(source, R.id.mExamTitleTextView, "field 'mExamTitleTextView'", TextView.class);
    // The field name differs from the id mQuestionsRv; only the id is used for the lookup.
    target.mQuestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mQuestionsRv, "field 'mQuestionsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSendButton, "method 'sendButtonClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mExamTitleTextView = null;
    target.mQuestionsRecyclerView = null;

    // Removing the listeners drops the reference to the activity that they hold through target.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
