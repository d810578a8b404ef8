/*
 * Binds SplashActivity's two image fields, mainMenu_imageView and login_imageView, by id and sets
 * no click handlers. The one-argument constructor searches from the activity window's decor view.
 * unbind nulls both fields and throws IllegalStateException if called a second time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Both views must exist in the layout under these ids and be ImageViews, or binding fails.
    target.mainMenu_imageView = Utils.findRequiredViewAsType(source, R.id.mainMenu_imageView, "field 'mainMenu_imageView'", ImageView.class);
    target.login_imageView = Utils.findRequiredViewAsType(source, R.id.login_imageView, "field 'login_imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu_imageView = null;
    target.login_imageView = null;
  }
}
