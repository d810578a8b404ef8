/*
 * Wires the name, points and date text views of a QuizAdapter.ViewHolder to the views with
 * matching ids under source, and nulls them again in unbind. Each lookup fails if the id is
 * missing or the view has another type. Only the first unbind call succeeds; after it target is
 * null and any later call throws.
 */
package com.rendarex.islamicfiqh.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class QuizAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuizAdapter.ViewHolder target;

  @UiThread
  public QuizAdapter$ViewHolder_ViewBinding(QuizAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mQuizNameTextView = Utils.findRequiredViewAsType(source, R.id.mQuizNameTextView, "field 'mQuizNameTextView'", TextView.class);
    target.mQuizPointsTextView = Utils.findRequiredViewAsType(source, R.id.mQuizPointsTextView, "field 'mQuizPointsTextView'", TextView.class);
    target.mQuizDateTextView = Utils.findRequiredViewAsType(source, R.id.mQuizDateTextView, "field 'mQuizDateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeat call be caught above.
    this.target = null;

    target.mQuizNameTextView = null;
    target.mQuizPointsTextView = null;
    target.mQuizDateTextView = null;
  }
}
