/*
 * Connects an ExamSuccessActivity to its layout. The constructor looks up each required view by id
 * and stores the two text views, two image views and two buttons in the activity's fields. It
 * attaches debouncing click listeners that call the activity's handlers for the study, test, back,
 * answers and result views. unbind reverses this once, nulling those fields and detaching every
 * listener so the views stop referring to the activity.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ExamSuccessActivity_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, which uses a null value to detect a second
   * call.
   */
  private ExamSuccessActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131296687;

  private View view2131296695;

  private View view2131296550;

  private View view2131296579;

  private View view2131296585;

  @UiThread
  public ExamSuccessActivity_ViewBinding(ExamSuccessActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamSuccessActivity_ViewBinding(final ExamSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mDegreeTextView = Utils.findRequiredViewAsType(source, R.id.mDegreeTextView, "field 'mDegreeTextView'", TextView.class);
    target.mLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.mLevelNameTextView, "field 'mLevelNameTextView'", TextView.class);
    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.mBadgeImageView, "field 'mBadgeImageView'", ImageView.class);
    target.mGiftImageView = Utils.findRequiredViewAsType(source, R.id.mGiftImageView, "field 'mGiftImageView'", ImageView.class);
    // This one lookup serves both a field and a click handler, so the view is found once and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.mStudyNextLevelButton, "field 'mStudyNextLevel' and method 'studyNextLevel'");
    target.mStudyNextLevel = Utils.castView(view, R.id.mStudyNextLevelButton, "field 'mStudyNextLevel'", Button.class);
    view2131296687 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap starts LevelActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.studyNextLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTestNextLevelButton, "field 'mTestNextExam' and method 'testNextExam'");
    target.mTestNextExam = Utils.castView(view, R.id.mTestNextLevelButton, "field 'mTestNextExam'", Button.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testNextExam();
      }
    });
    // The back, answers and result views have no field in the activity, so only their listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mExamAnswersButton, "method 'examAnswers'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examAnswers();
      }
    });
    view = Utils.findRequiredView(source, R.id.mExamResultButton, "method 'examResult'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSuccessActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDegreeTextView = null;
    target.mLevelNameTextView = null;
    target.mBadgeImageView = null;
    target.mGiftImageView = null;
    target.mStudyNextLevel = null;
    target.mTestNextExam = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
  }
}
