/*
 * Wires GuideActivity to its layout. The exams layout is stored in the activity's mExamsLayout
 * field and also given a click listener, while the start, topic library, honor list, passed users
 * and back views get listeners only. Every listener is a debouncing one that calls the matching
 * handler. unbind drops the field and detaches all six listeners, and it throws if run again.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * One field per clickable view, kept so unbind can detach that view's listener.
   */
  private View view2131296590;

  private View view2131296682;

  private View view2131296700;

  private View view2131296608;

  private View view2131296649;

  private View view2131296550;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The lookup finds the view regardless of its visibility, so hiding it with GONE in init keeps
    // this binding valid.
    view = Utils.findRequiredView(source, R.id.mExamsLayout, "field 'mExamsLayout' and method 'examsClicked'");
    target.mExamsLayout = Utils.castView(view, R.id.mExamsLayout, "field 'mExamsLayout'", LinearLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.examsClicked();
      }
    });
    // mStartBtn and mTopicLibraryLayout each get their own listener, and both call
    // startButtonClicked, matching the two ids on its annotation.
    view = Utils.findRequiredView(source, R.id.mStartBtn, "method 'startButtonClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTopicLibraryLayout, "method 'startButtonClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mHonorListLayout, "method 'honorListClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.honorListClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPassedUsersLayout, "method 'passedUsersClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passedUsersClicked();
      }
    });
    // The back view is bound for its click only; the activity has no field for it.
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
    GuideActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExamsLayout = null;

    // Each anonymous listener holds the activity through target, so removing all six releases it
    // from the views.
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
