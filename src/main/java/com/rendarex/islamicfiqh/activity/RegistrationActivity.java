/*
 * Collects sign-up details, checks them locally and passes them to RegistrationPresenter. init
 * builds a progress dialog, limits and filters the name fields, applies fonts and creates the
 * presenter. A register tap runs validateInput and, only if every check passes, sends the form.
 * The presenter answers through onSuccess, showProgressBar, hideProgressBar and displayError. A
 * 200 reply opens the login screen, a 422 reply lists field errors, and anything else shows an
 * error text.
 */
package com.rendarex.islamicfiqh.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.interfaces.RegistrationViewInterface;
import com.rendarex.islamicfiqh.presenter.RegistrationPresenter;
import com.rendarex.islamicfiqh.remote.AuthResponse;
import com.rendarex.islamicfiqh.utils.FacebookEventLoggerHelper;
import com.rendarex.islamicfiqh.utils.ValidationUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Response;

public class RegistrationActivity extends BaseActivity implements RegistrationViewInterface {
    @BindView(R.id.signup_textView)
    TextView signup_textView;
    @BindView(R.id.haveAccount_TextView)
    TextView haveAccount_TextView;
    @BindView(R.id.firstMame_editText)
    EditText firstMame_editText;
    @BindView(R.id.lastName_editText)
    EditText lastName_editText;
    @BindView(R.id.email_editText)
    EditText email_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.confirmPassword_editText)
    EditText confirmPassword_editText;
    @BindView(R.id.facebook_login_imageView)
    ImageView facebook_login_imageView;
    @BindView(R.id.twitter_login_imageView)
    ImageView twitter_login_imageView;
    @BindView(R.id.google_login_imageView)
    ImageView google_login_imageView;

    RegistrationPresenter presenter;

    Typeface text_font;
    Typeface text_font_bold;

    /**
     * Created in init; showProgressBar and hideProgressBar reuse this single dialog.
     */
    ProgressDialog mProgressDialog = null;

    /**
     * Punctuation to reject in the name fields, with three further characters appended by concat.
     */
    private String blockCharacterSet = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~?".concat(":\u061b\u061f");

    /**
     * Rejects an insertion only when the whole inserted text occurs as a contiguous run inside
     * blockCharacterSet. Typing "@" returns "" so nothing is inserted, while pasting "ab@" is no
     * such run, and returning null keeps it unchanged.
     */
    private InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_registration;
    }

    @Override
    protected void init() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading...");

        // The character filter runs before the 20-character length cap on each name field.
        firstMame_editText.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(20) });
        lastName_editText.setFilters(new InputFilter[] { filter, new InputFilter.LengthFilter(20) });
        setTextFont();
        presenter = new RegistrationPresenter(RegistrationActivity.this);
    }

    /**
     * Checks fields top to bottom and stops at the first failure, so only one problem is reported
     * per attempt. Empty fields get an error on the field itself; the length and mismatch problems
     * appear as toasts.
     */
    private boolean validateInput() {
        if(firstMame_editText.getText().toString().length() == 0) {
            firstMame_editText.setError(getString(R.string.required));
            return false;
        }else
            firstMame_editText.setError(null);
        if(lastName_editText.getText().toString().length() == 0) {
            lastName_editText.setError(getString(R.string.required));
            return false;
        }else
            lastName_editText.setError(null);
        if(email_editText.getText().toString().length() == 0) {
            email_editText.setError(getString(R.string.required));
            return false;
        }else
            email_editText.setError(null);
        if(password_editText.getText().toString().length() == 0) {
            password_editText.setError(getString(R.string.required));
            return false;
        }else
            password_editText.setError(null);
        if(confirmPassword_editText.getText().toString().length() == 0) {
            confirmPassword_editText.setError(getString(R.string.required));
            return false;
        }else
            confirmPassword_editText.setError(null);

        // The field and message are handed to ValidationUtils.isEmail, so any error display for a
        // bad email happens there.
        if(!ValidationUtils.isEmail(email_editText, getString(R.string.invalidEmail))){
            return false;
        }
        // A 5-character password fails here and a 6-character one passes.
        if(password_editText.getText().toString().length() < 6){
            Toast.makeText(this, getString(R.string.passwordValidation), Toast.LENGTH_LONG).show();
            return false;
        }

        if(!(confirmPassword_editText.getText().toString()).equals(password_editText.getText().toString())){
            Toast.makeText(this, getString(R.string.passwordMismatch), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Both typefaces are loaded from assets; the heading gets the bold one and every input and
     * link text the regular one.
     */
    private void setTextFont(){
        text_font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        signup_textView.setTypeface(text_font_bold);
        email_editText.setTypeface(text_font);
        password_editText.setTypeface(text_font);
        confirmPassword_editText.setTypeface(text_font);
        firstMame_editText.setTypeface(text_font);
        lastName_editText.setTypeface(text_font);
        haveAccount_TextView.setTypeface(text_font);

    }

    @OnClick(R.id.facebook_login_imageView)
    public void facebookClicked(){

    }

    @OnClick(R.id.twitter_login_imageView)
    public void twitterClicked(){

    }

    @OnClick(R.id.google_login_imageView)
    public void googleClicked(){

    }

    @OnClick(R.id.haveAccount_TextView)
    public void haveAccountClicked(){
        // Opens the login screen without finishing this one, so going back returns to the form.
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.reqister_rl)
    public void registerClicked(){
        // The presenter is reached only after every check in validateInput has passed.
        if(validateInput()) {
            register();
        }
    }

    private void register(){
        // Both the password and its confirmation are sent along with the context.
        presenter.register(context,firstMame_editText.getText().toString(),lastName_editText.getText().toString(),email_editText.getText().toString(),password_editText.getText().toString(),confirmPassword_editText.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(Response<AuthResponse> response) {
        // On 200, a registration event with method "email" is logged and the login screen opens
        // with JUST_SIGNED_UP_EXTRA set to true.
        if(response!=null && response.code() == 200){
            Toast.makeText(this, getString(R.string.accountCreated), Toast.LENGTH_SHORT).show();
            Bundle params = new Bundle();
            params.putString("fb_registration_method", "email");
            FacebookEventLoggerHelper.setEvent(this, "fb_mobile_complete_registration", params);
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra(LoginActivity.JUST_SIGNED_UP_EXTRA, true);
            startActivity(intent);
        }else if(response!=null && response.code() == 422){
            String errorMessageToBeShown="";
            AuthResponse errorResponse = null;
            Gson gson = new Gson();
            try {
                Type authResponseType = new TypeToken<AuthResponse>() {}.getType();
                errorResponse = gson.fromJson(response.errorBody().string(),authResponseType);
            }catch (IOException ex){
                errorMessageToBeShown="";
                ex.printStackTrace();
            }
            if(errorResponse!=null && errorResponse.getFirst_name()!=null && !errorResponse.getFirst_name().isEmpty()){
                errorMessageToBeShown+=errorResponse.getFirst_name().get(0)+"\n";
            }
            if(errorResponse!=null && errorResponse.getLast_name()!=null && !errorResponse.getLast_name().isEmpty()){
                errorMessageToBeShown+=errorResponse.getLast_name().get(0)+"\n";
            }
            if(errorResponse!=null && errorResponse.getEmail()!=null && !errorResponse.getEmail().isEmpty()){
                errorMessageToBeShown+=errorResponse.getEmail().get(0)+"\n";
            }
            if(errorResponse!=null && errorResponse.getPassword()!=null && !errorResponse.getPassword().isEmpty()){
                errorMessageToBeShown+=errorResponse.getPassword().get(0);
            }
            System.out.println("Error   "+errorMessageToBeShown);
            showToast(errorMessageToBeShown);
        }else{
            try {
                showToast(response.errorBody().string());
            } catch (Exception e) {
                if(isNetworkAvailable()) {
                    showToast(getString(R.string.serverError));
                }else {
                    showToast(getString(R.string.noConnectionMsg));
                }
            }
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        mProgressDialog.hide();
    }

    @Override
    public void displayError(String error) {
        showToast(error);
    }
}
