/*
 * Wires the three view fields of a QuestionsAdapter.ViewHolder to the views with matching ids
 * under source, and clears them again in unbind. Each lookup fails if the id is missing or the
 * view has another type. unbind works once: it takes target, nulls the field and then the three
 * references, so a second call finds null and throws.
 */
package com.rendarex.islamicfiqh.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionsAdapter.ViewHolder target;

  @UiThread
  public QuestionsAdapter$ViewHolder_ViewBinding(QuestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.optionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mOptionsRv, "field 'optionRecyclerView'", RecyclerView.class);
    target.questionTitleTextView = Utils.findRequiredViewAsType(source, R.id.mQuestionTitleTextView, "field 'questionTitleTextView'", TextView.class);
    target.questionNumTextView = Utils.findRequiredViewAsType(source, R.id.mQuestionNumTextView, "field 'questionNumTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch any repeat call.
    this.target = null;

    target.optionRecyclerView = null;
    target.questionTitleTextView = null;
    target.questionNumTextView = null;
  }
}
