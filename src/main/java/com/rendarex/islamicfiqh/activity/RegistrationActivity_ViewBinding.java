/*
 * Connects a RegistrationActivity to its layout. The constructor finds ten views under a root view
 * and stores them in the activity's fields. It also attaches debounced click listeners for the
 * login link, the three social icons and the register container, each forwarding to its activity
 * method. unbind nulls the fields and detaches all five listeners, and the null target field makes
 * a second call throw.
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

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  /**
   * Clickable views are kept so unbind can detach them; registerRlView has no activity field, so
   * this is its only reference.
   */
  private View haveAccountTextViewView;
  private View facebookLoginImageViewView;
  private View twitterLoginImageViewView;
  private View googleLoginImageViewView;
  private View registerRlView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.signup_textView = Utils.findRequiredViewAsType(source, R.id.signup_textView, "field 'signup_textView'", TextView.class);
    // One lookup feeds both the haveAccount field and its click handler; castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.haveAccount_TextView, "field 'haveAccount_TextView' and method 'haveAccountClicked'");
    target.haveAccount_TextView = Utils.castView(view, R.id.haveAccount_TextView, "field 'haveAccount_TextView'", TextView.class);
    haveAccountTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haveAccountClicked();
      }
    });
    // The five input fields are bound as fields only and get no listeners here.
    target.firstMame_editText = Utils.findRequiredViewAsType(source, R.id.firstMame_editText, "field 'firstMame_editText'", EditText.class);
    target.lastName_editText = Utils.findRequiredViewAsType(source, R.id.lastName_editText, "field 'lastName_editText'", EditText.class);
    target.email_editText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'email_editText'", EditText.class);
    target.password_editText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'password_editText'", EditText.class);
    target.confirmPassword_editText = Utils.findRequiredViewAsType(source, R.id.confirmPassword_editText, "field 'confirmPassword_editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.facebook_login_imageView, "field 'facebook_login_imageView' and method 'facebookClicked'");
    target.facebook_login_imageView = Utils.castView(view, R.id.facebook_login_imageView, "field 'facebook_login_imageView'", ImageView.class);
    facebookLoginImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_login_imageView, "field 'twitter_login_imageView' and method 'twitterClicked'");
    target.twitter_login_imageView = Utils.castView(view, R.id.twitter_login_imageView, "field 'twitter_login_imageView'", ImageView.class);
    twitterLoginImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_login_imageView, "field 'google_login_imageView' and method 'googleClicked'");
    target.google_login_imageView = Utils.castView(view, R.id.google_login_imageView, "field 'google_login_imageView'", ImageView.class);
    googleLoginImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleClicked();
      }
    });
    // The register container is looked up only as a click source; registerClicked validates the
    // form before anything is sent.
    view = Utils.findRequiredView(source, R.id.reqister_rl, "method 'registerClicked'");
    registerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A repeated unbind throws here instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields does not affect the listener views, because this class holds
    // its own references to them.
    target.signup_textView = null;
    target.haveAccount_TextView = null;
    target.firstMame_editText = null;
    target.lastName_editText = null;
    target.email_editText = null;
    target.password_editText = null;
    target.confirmPassword_editText = null;
    target.facebook_login_imageView = null;
    target.twitter_login_imageView = null;
    target.google_login_imageView = null;

    haveAccountTextViewView.setOnClickListener(null);
    haveAccountTextViewView = null;
    facebookLoginImageViewView.setOnClickListener(null);
    facebookLoginImageViewView = null;
    twitterLoginImageViewView.setOnClickListener(null);
    twitterLoginImageViewView = null;
    googleLoginImageViewView.setOnClickListener(null);
    googleLoginImageViewView = null;
    registerRlView.setOnClickListener(null);
    registerRlView = null;
  }
}
