/*
 * Connects ProfileActivity's view fields to views found by id under a given root view, attaches
 * click handlers to the birth date field and the edit-profile control, and undoes all of it in
 * unbind. The constructor fills twenty-one fields on the target and keeps the two clicked views in
 * private fields so that unbind can later remove their listeners. unbind may run only once after
 * construction, because it clears target and a second call throws. Each lookup fails with an
 * exception when its id is absent or has the wrong view type, and the quoted string names the
 * field or method in that message.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ProfileActivity target;

  /**
   * Holds the birth date view so that unbind can detach its click listener.
   */
  private View view2131296329;

  /**
   * Holds the edit-profile view so that unbind can detach its click listener.
   */
  private View view2131296421;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.firstName_textView = Utils.findRequiredViewAsType(source, R.id.firstName_textView, "field 'firstName_textView'", TextView.class);
    target.lastName_textView = Utils.findRequiredViewAsType(source, R.id.lastName_textView, "field 'lastName_textView'", TextView.class);
    target.email_textView = Utils.findRequiredViewAsType(source, R.id.email_textView, "field 'email_textView'", TextView.class);
    target.birthDate_textView = Utils.findRequiredViewAsType(source, R.id.birthDate_textView, "field 'birthDate_textView'", TextView.class);
    target.religion_textView = Utils.findRequiredViewAsType(source, R.id.religion_textView, "field 'religion_textView'", TextView.class);
    target.country_textView = Utils.findRequiredViewAsType(source, R.id.country_textView, "field 'country_textView'", TextView.class);
    target.city_textView = Utils.findRequiredViewAsType(source, R.id.city_textView, "field 'city_textView'", TextView.class);
    target.language_textView = Utils.findRequiredViewAsType(source, R.id.language_textView, "field 'language_textView'", TextView.class);
    target.gender_textView = Utils.findRequiredViewAsType(source, R.id.gender_textView, "field 'gender_textView'", TextView.class);
    target.nameLetters_textView = Utils.findRequiredViewAsType(source, R.id.nameLetters_textView, "field 'nameLetters_textView'", TextView.class);
    target.name_textView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'name_textView'", TextView.class);
    target.firstName_editText = Utils.findRequiredViewAsType(source, R.id.firstName_editText, "field 'firstName_editText'", EditText.class);
    target.lastName_editText = Utils.findRequiredViewAsType(source, R.id.lastName_editText, "field 'lastName_editText'", EditText.class);
    target.email_editText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'email_editText'", EditText.class);
    // Looked up once as a plain View because the same reference serves both the typed field cast
    // below and the click listener.
    view = Utils.findRequiredView(source, R.id.birthDate_editText, "field 'birthDate_editText' and method 'birthDateClicked'");
    target.birthDate_editText = Utils.castView(view, R.id.birthDate_editText, "field 'birthDate_editText'", TextView.class);
    view2131296329 = view;
    // A tap on the birth date field calls birthDateClicked with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthDateClicked();
      }
    });
    target.religion_spinner = Utils.findRequiredViewAsType(source, R.id.religion_spinner, "field 'religion_spinner'", Spinner.class);
    target.country_spinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'country_spinner'", Spinner.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'city_spinner'", Spinner.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.mCityLayout, "field 'mCityLayout'", LinearLayout.class);
    target.language_spinner = Utils.findRequiredViewAsType(source, R.id.language_spinner, "field 'language_spinner'", Spinner.class);
    target.gender_spinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'gender_spinner'", Spinner.class);
    // This control gets a listener but no field, and its handler receives the clicked view itself.
    view = Utils.findRequiredView(source, R.id.editProfile_rl, "method 'editProfileClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be released while the activity object may still be
    // referenced.
    target.firstName_textView = null;
    target.lastName_textView = null;
    target.email_textView = null;
    target.birthDate_textView = null;
    target.religion_textView = null;
    target.country_textView = null;
    target.city_textView = null;
    target.language_textView = null;
    target.gender_textView = null;
    target.nameLetters_textView = null;
    target.name_textView = null;
    target.firstName_editText = null;
    target.lastName_editText = null;
    target.email_editText = null;
    target.birthDate_editText = null;
    target.religion_spinner = null;
    target.country_spinner = null;
    target.city_spinner = null;
    target.mCityLayout = null;
    target.language_spinner = null;
    target.gender_spinner = null;

    // Removing the listeners stops further taps from calling into the activity after unbinding.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
