/*
 * Connects SettingsActivity's fields to views in its layout by id and routes clicks on four views
 * to the activity's handlers through debouncing listeners: the back image, the update-profile row,
 * the change-password row and the language row. The one-argument constructor searches from the
 * activity window's decor view. unbind can run once: it clears every bound field and detaches the
 * four listeners, and a second call throws IllegalStateException. Fields that SettingsActivity
 * repoints later, such as changePassword_textView, are nulled here whatever they point to at that
 * moment.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can detach their listeners.
   * Each is set next to its click handler in the constructor.
   */
  private View view2131296325;

  private View view2131296956;

  private View view2131296364;

  private View view2131296506;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once, then cast to the field's
    // type, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'back_imageView' and method 'backClicked'");
    target.back_imageView = Utils.castView(view, R.id.back_imageView, "field 'back_imageView'", ImageView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked(p0);
      }
    });
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    target.updateProfile_textView = Utils.findRequiredViewAsType(source, R.id.updateProfile_textView, "field 'updateProfile_textView'", TextView.class);
    // Binds the settings-screen label. showUpdatePasswordDialog later replaces this reference with
    // the dialog's view of the same id.
    target.changePassword_textView = Utils.findRequiredViewAsType(source, R.id.changePassword_textView, "field 'changePassword_textView'", TextView.class);
    target.notification_textView = Utils.findRequiredViewAsType(source, R.id.notification_textView, "field 'notification_textView'", TextView.class);
    target.account_textView = Utils.findRequiredViewAsType(source, R.id.account_textView, "field 'account_textView'", TextView.class);
    target.language_textView = Utils.findRequiredViewAsType(source, R.id.language_textView, "field 'language_textView'", TextView.class);
    target.onOff_textView = Utils.findRequiredViewAsType(source, R.id.onOff_textView, "field 'onOff_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_profile_rl, "field 'update_profile_rl' and method 'updateProfileClicked'");
    target.update_profile_rl = Utils.castView(view, R.id.update_profile_rl, "field 'update_profile_rl'", RelativeLayout.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateProfileClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_rl, "field 'change_password_rl' and method 'changePasswordClicked'");
    target.change_password_rl = Utils.castView(view, R.id.change_password_rl, "field 'change_password_rl'", RelativeLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordClicked(p0);
      }
    });
    // The spinner has no click binding of its own; the language_rl handler opens it.
    target.language_spinner = Utils.findRequiredViewAsType(source, R.id.language_spinner, "field 'language_spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.language_rl, "field 'language_rl' and method 'languageClicked'");
    target.language_rl = Utils.castView(view, R.id.language_rl, "field 'language_rl'", RelativeLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.languageClicked(p0);
      }
    });
    target.notification_switch = Utils.findRequiredViewAsType(source, R.id.notification_switch, "field 'notification_switch'", SwitchCompat.class);
    target.account_ll = Utils.findRequiredViewAsType(source, R.id.account_ll, "field 'account_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_imageView = null;
    target.title_textView = null;
    target.updateProfile_textView = null;
    target.changePassword_textView = null;
    target.notification_textView = null;
    target.account_textView = null;
    target.language_textView = null;
    target.onOff_textView = null;
    target.update_profile_rl = null;
    target.change_password_rl = null;
    target.language_spinner = null;
    target.language_rl = null;
    target.notification_switch = null;
    target.account_ll = null;

    // Listeners are removed through the stored views, not the target's fields, since those fields
    // were nulled just above.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
