/*
 * Connects LoginActivity to its layout: the constructor looks up each bound view, stores it in the
 * activity's fields, and attaches click listeners that call the matching handler, and unbind
 * reverses all of it. The clickable views are also kept in this object's own fields, because
 * unbind needs them after the activity's fields are cleared, and login_rl has no activity field at
 * all. Construction must happen after the layout is set, since every lookup is required, and
 * unbind may run only once.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private LoginActivity target;

  private View forgotPasswordClickView;
  private View createAccountClickView;
  private View facebookClickView;
  private View twitterClickView;
  private View googleClickView;
  private View loginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is missing or the view has the wrong type,
    // and the failure message names the field.
    target.signin_textView = Utils.findRequiredViewAsType(source, R.id.signin_textView, "field 'signin_textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forgotPassword_textView, "field 'forgotPassword_textView' and method 'forgotPasswordClicked'");
    target.forgotPassword_textView = Utils.castView(view, R.id.forgotPassword_textView, "field 'forgotPassword_textView'", TextView.class);
    forgotPasswordClickView = view;
    // DebouncingOnClickListener runs doClick only for the first of rapid repeated taps, so a
    // double tap does not open the forgot-password dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount_textView, "field 'createAccount_textView' and method 'createAccountClicked'");
    target.createAccount_textView = Utils.castView(view, R.id.createAccount_textView, "field 'createAccount_textView'", TextView.class);
    createAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccountClicked();
      }
    });
    target.email_editText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'email_editText'", EditText.class);
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.facebook_login_imageView, "field 'facebook_login_imageView' and method 'facebookClicked'");
    target.facebook_login_imageView = Utils.castView(view, R.id.facebook_login_imageView, "field 'facebook_login_imageView'", ImageView.class);
    facebookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_login_imageView, "field 'twitter_login_imageView' and method 'twitterClicked'");
    target.twitter_login_imageView = Utils.castView(view, R.id.twitter_login_imageView, "field 'twitter_login_imageView'", ImageView.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login_imageView, "field 'google_login_imageView' and method 'googleClicked'");
    target.google_login_imageView = Utils.castView(view, R.id.google_login_imageView, "field 'google_login_imageView'", ImageView.class);
    googleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleClicked();
      }
    });
    // The login button is bound only for its click, so the activity has no field for it; the view
    // is kept here just to detach its listener later.
    view = Utils.findRequiredView(source, R.id.login_rl, "method 'loginClicked'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signin_textView = null;
    target.forgotPassword_textView = null;
    target.createAccount_textView = null;
    target.email_editText = null;
    target.password_editText = null;
    target.facebook_login_imageView = null;
    target.twitter_login_imageView = null;
    target.google_login_imageView = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous listeners.
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    createAccountClickView.setOnClickListener(null);
    createAccountClickView = null;
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;
    googleClickView.setOnClickListener(null);
    googleClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
