/*
 * Signs a user in by email and password or through Facebook, Twitter or Google, then opens
 * MenuActivity. The click handlers bound by LoginActivity_ViewBinding start each flow. The email
 * form passes validateInput before LoginPresenter.login is called, while the social flows hand a
 * provider credential to LoginPresenter through socialLogin or twitterLogin. Results from the
 * external sign-in screens come back through onActivityResult, which passes them on to the
 * Facebook callback manager, the Twitter auth client and the Google result handler. Both
 * presenters report through view interfaces that share one progress dialog and toast, and init
 * must run before any click so the presenters, callback manager and Google client exist.
 */
package com.rendarex.islamicfiqh.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.LoginViewInterface;
import com.rendarex.islamicfiqh.interfaces.PasswordViewInterface;
import com.rendarex.islamicfiqh.model.User;
import com.rendarex.islamicfiqh.presenter.LoginPresenter;
import com.rendarex.islamicfiqh.presenter.PasswordPresenter;
import com.rendarex.islamicfiqh.utils.FacebookEventLoggerHelper;
import com.rendarex.islamicfiqh.utils.Utils;
import com.rendarex.islamicfiqh.utils.ValidationUtils;
import com.tapadoo.alerter.Alerter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements LoginViewInterface {
    /**
     * One indeterminate dialog, created in init, that the login view methods and the
     * password-reset view both show and dismiss, so both flows drive the same spinner.
     */
    ProgressDialog mProgressDialog = null;
    @BindView(R.id.signin_textView)
    TextView signin_textView;
    @BindView(R.id.forgotPassword_textView)
    TextView forgotPassword_textView;
    @BindView(R.id.createAccount_textView)
    TextView createAccount_textView;
    @BindView(R.id.email_editText)
    EditText email_editText;
    @BindView(R.id.password_editText)
    EditText password_editText;
    @BindView(R.id.facebook_login_imageView)
    ImageView facebook_login_imageView;
    @BindView(R.id.twitter_login_imageView)
    ImageView twitter_login_imageView;
    @BindView(R.id.google_login_imageView)
    ImageView google_login_imageView;

    Typeface text_font,text_font_bold;
    LoginPresenter presenter;

    private static final String EMAIL = "email";
    /**
     * Created in init and registered with the Facebook LoginManager; onActivityResult feeds it
     * every activity result so the Facebook callback can receive the login outcome.
     */
    private CallbackManager callbackManager;

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Request code for the Google sign-in screen; onActivityResult treats only results carrying
     * this code as Google results.
     */
    private static final int RC_SIGN_IN = 123;
    /**
     * Stays null until the Twitter button is first tapped, which is why onActivityResult checks it
     * before passing results on; each tap replaces it with a new client.
     */
    TwitterAuthClient authClient;

    PasswordPresenter passwordPresenter;

    /**
     * Intent extra key read in init; a true value shows the account-activation alert as soon as
     * the screen opens.
     */
    public static String JUST_SIGNED_UP_EXTRA="JUST_SIGNED_UP_EXTRA";
    boolean justSignedUp;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }
    @Override
    protected void init() {
        callbackManager = CallbackManager.Factory.create();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Loading...");
        setTextFont();
        presenter = new LoginPresenter(this);
        // The reset presenter gets its own view: success shows the check-your-mail text and hides
        // the shared spinner, and errors go to a long toast.
        passwordPresenter=new PasswordPresenter(new PasswordViewInterface(){

            @Override
            public void onSuccess(Response<Object> response) {
                showToast(getString(R.string.checkYourMailToReset));
                hideProgressBar();
            }

            @Override
            public void showToast(String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
            }

            @Override
            public void showProgressBar() {
                mProgressDialog.show();
            }

            @Override
            public void hideProgressBar() {
                mProgressDialog.dismiss();
            }

            @Override
            public void displayError(String errorMsg) {
                showToast(errorMsg);
            }
        });


        // The extra is read only when present, so a plain launch leaves justSignedUp false and
        // shows no alert.
        if(getIntent()!=null && getIntent().hasExtra(JUST_SIGNED_UP_EXTRA))
        {
            justSignedUp=getIntent().getBooleanExtra(JUST_SIGNED_UP_EXTRA,false);
            if(justSignedUp){
                // The alert stays for 12000 ms (12 s); tapping it opens the device's email app
                // through ACTION_MAIN with the APP_EMAIL category, so the user can find the
                // activation mail.
                Alerter.create(this)
                        .setTitle("Alert")
                        .setText(getString(R.string.activateAccountMsg))
                        .setBackgroundColor(R.color.light_blue)
                        .setDuration(12000)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_APP_EMAIL);
                                LoginActivity.this.startActivity(i);
                            }
                        })
                        .show();
            }
        }


        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        // Because the options request an id token for the server client id string,
        // handleSignInResult can later send account.getIdToken() as the Google credential.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }


    private boolean validateInput() {
        if (email_editText.getText().toString().length() == 0) {
            email_editText.setError(getString(R.string.required));
            return false;
        }else {
            // Clearing the error here removes a marker left by an earlier failed attempt once the
            // field is filled.
            email_editText.setError(null);
        }
        if (password_editText.getText().toString().length() == 0) {
            password_editText.setError(getString(R.string.required));
            return false;
        }else {
            password_editText.setError(null);
        }
        if (!ValidationUtils.isEmail(email_editText, getString(R.string.invalidEmail))) {
            return false;
        }
        else if (password_editText.getText().toString().length() < 6) {
            Toast.makeText(LoginActivity.this,getString(R.string.passwordValidation),Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Both faces are loaded from assets, but only the regular one is applied, and only to the two
     * input fields.
     */
    private void setTextFont() {
        text_font= Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold= Typeface.createFromAsset(this.getAssets(), "fonts/Lato-Bold.ttf");

        email_editText.setTypeface(text_font);
        password_editText.setTypeface(text_font);
    }

    @OnClick(R.id.login_rl)
    public void loginClicked() {
        if (validateInput())
            login();
    }


    @OnClick(R.id.facebook_login_imageView)
    public void facebookClicked() {
        facebookLogIn();
    }


    @OnClick(R.id.twitter_login_imageView)
    public void twitterClicked() {
        twitterLogIn();
    }

    @OnClick(R.id.google_login_imageView)
    public void googleClicked() {
        googleLogIn();
    }

    @OnClick(R.id.createAccount_textView)
    public void createAccountClicked() {
        // finish removes the login screen, so backing out of registration does not return here.
        startActivity(new Intent(context,RegistrationActivity.class));
        finish();
    }

    @OnClick(R.id.forgotPassword_textView)
    public void forgotPasswordClicked() {
        showForgotPasswordDialog();
    }


    /**
     * Sends the raw field text; the presenter reports back through onSuccess, displayError and the
     * progress methods below.
     */
    private void login() {
        presenter.login(context, email_editText.getText().toString(), password_editText.getText().toString());
    }


    @Override
    public void onSuccess(Response<LinkedTreeMap<String, User>> response) {
        showToast(getString(R.string.login_succefully));
        startActivity(new Intent(this,MenuActivity.class));
        finish();
    }

    @Override
    public void onSocialLoginSuccess(Response<LinkedTreeMap<String, User>> response) {
        showToast(getString(R.string.login_succefully));
        startActivity(new Intent(this,MenuActivity.class));
        finish();
    }



    @Override
    public void showToast(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        mProgressDialog.dismiss();
    }

    @Override
    public void displayError(String errorMsg) {
        showToast(errorMsg);
    }

    public void showForgotPasswordDialog()
    {
        // setCancelable(false) keeps back presses and outside taps from closing it, so only the
        // cancel button dismisses it; OK leaves it open while the reset request runs.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_forgot_password);

        // This local shadows the email_editText field, so the reset reads the dialog's own input
        // and not the login form.
        final EditText email_editText=(EditText)dialog.findViewById(R.id.email_editText);

        RelativeLayout cancel_btn=(RelativeLayout)dialog.findViewById(R.id.cancel_btn);
        RelativeLayout ok_btn=(RelativeLayout)dialog.findViewById(R.id.ok_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only shows a toast, a malformed one is left for ValidationUtils
                // to flag, and only a valid address reaches resetPassword.
                if(email_editText.getText().length()==0)
                    Toast.makeText(LoginActivity.this,getString(R.string.pleaseEnterMail),Toast.LENGTH_LONG).show();
                else if(ValidationUtils.isEmail(email_editText, getString(R.string.invalidEmail)))
                    passwordPresenter.resetPassword(context,email_editText.getText().toString());

            }
        });

        dialog.show();
    }


    private void twitterLogIn() {

        // The new client is kept in authClient so onActivityResult can hand it the authorization
        // result.
        authClient = new TwitterAuthClient();
        authClient.authorize(LoginActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {

            @Override
            public void success(com.twitter.sdk.android.core.Result<TwitterSession> result) {
                // Twitter sign-in sends both the OAuth token and its secret, unlike the other
                // providers, which send one credential string through socialLogin.
                twitterLogin("twitter", result.data.getAuthToken().token,result.data.getAuthToken().secret);

                System.out.println("twitter user name  " + result.data.getUserName());
                System.out.println("request twitter user  ");

                // After the credential is sent, a completed-registration app event tagged with the
                // provider is logged; the Facebook and Google paths do the same.
                Bundle bundle = new Bundle();
                bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "twitter");
                FacebookEventLoggerHelper.setEvent(LoginActivity.this, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
            }

            @Override
            public void failure(TwitterException e) {

            }
        });

    }

    private void googleLogIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The chosen account comes back to onActivityResult under RC_SIGN_IN (123).
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * Fetches the Twitter account profile and, when a body arrives, signs in with its id string
     * through socialLogin; failures are only printed.
     */
    private void getTwitterUser() {
        System.out.println("twitter  ");
        TwitterCore.getInstance().getApiClient().getAccountService().verifyCredentials(true, true,true).
                enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
                    @Override
                    public void onResponse(Call<com.twitter.sdk.android.core.models.User> call, Response<com.twitter.sdk.android.core.models.User> response) {
                        if(response.body()!=null) {
                            socialLogin("twitter", response.body().idStr);

                            System.out.println("twitter email   " + response.body().email);
                            System.out.println("twitter profileImageUrl   " + response.body().profileImageUrl);
                        }
                    }

                    @Override
                    public void onFailure(Call<com.twitter.sdk.android.core.models.User> call, Throwable t) {
                        System.out.println("error");
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Requests only the email read permission; on success the current access token string is sent
     * to the server as the Facebook credential, while cancel and error leave the screen unchanged.
     */
    private void facebookLogIn() {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.logInWithReadPermissions(LoginActivity.this, Arrays.asList(EMAIL));
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                socialLogin("facebook", AccessToken.getCurrentAccessToken().getToken());

                Bundle bundle = new Bundle();
                bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "facebook");
                FacebookEventLoggerHelper.setEvent(LoginActivity.this, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }


    /**
     * Every result goes to the Facebook callback manager and, once Twitter has been tried, to the
     * Twitter client; the Google branch runs only for RC_SIGN_IN.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // for twitter login
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }

        // for google login
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; that case is only logged
     * with its status code, and no server call is made.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            socialLogin("google", account.getIdToken());

            Bundle bundle = new Bundle();
            bundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "google");
            FacebookEventLoggerHelper.setEvent(this, AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle);

        } catch (ApiException e) {
            Log.w("google", "signInResult:failed code=" + e.getStatusCode());
        }
    }


    /**
     * Shared server call for token-based providers: provider name, credential, platform "android",
     * the stored FCM token and the app language code.
     */
    private void socialLogin(String type, String id) {
        presenter.socialLogin(this, type, id,"android",Utils.getFCMToken(context), AppSettings.getLanguageCode(context));
    }

    private void twitterLogin(String type, String token,String tokenSecret) {
        presenter.twitterLogin(this, type, token,tokenSecret,"android",Utils.getFCMToken(context), AppSettings.getLanguageCode(context));
    }

}
