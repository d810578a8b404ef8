/*
 * Binds DashboardActivity's profile, statistics and level views from a view tree and routes eight
 * clickable areas to the activity's handler methods. The constructor looks up each view under
 * source. It writes fifteen view fields straight into the activity and keeps the eight clickable
 * views in fields of its own, and unbind later clears both sets. The one-argument constructor
 * searches from the window's decor view, so the activity's content must already be in the window
 * when it runs. unbind may be called only once per binding, and the activity's bound fields are
 * null after it.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.OctogonImageView;
import com.rendarex.islamicfiqh.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private DashboardActivity target;

  /**
   * The back button view, kept only so unbind can remove its listener. Each of the following view
   * fields plays the same role for one clickable area.
   */
  private View view2131296550;

  private View view2131296561;

  private View view2131296645;

  private View view2131296667;

  private View view2131296554;

  private View view2131296601;

  private View view2131296567;

  private View view2131296633;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly from this class, so in DashboardActivity they must be
    // accessible from the same package and not private.
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.mUserNameTextView, "field 'mUserNameTextView'", TextView.class);
    target.mUserEmailTextView = Utils.findRequiredViewAsType(source, R.id.mUserEmailTextView, "field 'mUserEmailTextView'", TextView.class);
    target.mUserImageView = Utils.findRequiredViewAsType(source, R.id.mUserImageView, "field 'mUserImageView'", OctogonImageView.class);
    target.mLessonsTextView = Utils.findRequiredViewAsType(source, R.id.mLessonsTextView, "field 'mLessonsTextView'", TextView.class);
    target.mLevelsTextView = Utils.findRequiredViewAsType(source, R.id.mLevelsTextView, "field 'mLevelsTextView'", TextView.class);
    target.mBadgesTextView = Utils.findRequiredViewAsType(source, R.id.mBadgesTextView, "field 'mBadgesTextView'", TextView.class);
    target.mGiftsTextView = Utils.findRequiredViewAsType(source, R.id.mGiftsTextView, "field 'mGiftsTextView'", TextView.class);
    target.mCurrentLevelImageView = Utils.findRequiredViewAsType(source, R.id.mCurrentLevelImageView, "field 'mCurrentLevelImageView'", CircularImageView.class);
    target.mCurrentLevelTitleTextView = Utils.findRequiredViewAsType(source, R.id.mCurrentLevelTitleTextView, "field 'mCurrentLevelTitleTextView'", TextView.class);
    target.mCurrentLevelDescTextView = Utils.findRequiredViewAsType(source, R.id.mCurrentLevelDescTextView, "field 'mCurrentLevelDescTextView'", TextView.class);
    target.mNextLevelImageView = Utils.findRequiredViewAsType(source, R.id.mNextLevelImageView, "field 'mNextLevelImageView'", CircularImageView.class);
    target.mNextLevelTitleTextView = Utils.findRequiredViewAsType(source, R.id.mNextLevelTitleTextView, "field 'mNextLevelTitleTextView'", TextView.class);
    target.mNextLevelDescTextView = Utils.findRequiredViewAsType(source, R.id.mNextLevelDescTextView, "field 'mNextLevelDescTextView'", TextView.class);
    target.mUpNextCard = Utils.findRequiredViewAsType(source, R.id.mUpNextCard, "field 'mUpNextCard'", CardView.class);
    target.mPresentCard = Utils.findRequiredViewAsType(source, R.id.mPresentCard, "field 'mPresentCard'", CardView.class);
    // Clickable areas are looked up with findRequiredView alone, because they only receive a
    // listener and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
    view2131296550 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not call backClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target, so it keeps a
        // reference to the activity until unbind detaches it.
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCertificationLayout, "method 'certificationClicked'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.certificationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mPassedExamsLayout, "method 'passedExamsClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passedExamsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuizzesLayout, "method 'quizzesClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quizzesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBadgesLayout, "method 'badgesClicked'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.badgesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mGiftsLayout, "method 'giftsClicked'");
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCurentLevelButton, "method 'currentLevelClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentLevelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mNextLevelButton, "method 'nextLevelClicked'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextLevelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // target is cleared before anything else, so any later call fails here instead of writing
    // nulls into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree it was bound to.
    target.mUserNameTextView = null;
    target.mUserEmailTextView = null;
    target.mUserImageView = null;
    target.mLessonsTextView = null;
    target.mLevelsTextView = null;
    target.mBadgesTextView = null;
    target.mGiftsTextView = null;
    target.mCurrentLevelImageView = null;
    target.mCurrentLevelTitleTextView = null;
    target.mCurrentLevelDescTextView = null;
    target.mNextLevelImageView = null;
    target.mNextLevelTitleTextView = null;
    target.mNextLevelDescTextView = null;
    target.mUpNextCard = null;
    target.mPresentCard = null;

    // Each listener holds the activity, so removing it lets the view release that reference; the
    // view field is then cleared as well.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
