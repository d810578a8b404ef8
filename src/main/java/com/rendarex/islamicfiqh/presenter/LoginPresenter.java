/*
 * Signs a user in by email and password, by a social provider token, or by a Twitter token and
 * secret, and stores the session on success. Each entry point shows the progress bar, calls its
 * login endpoint on the IO scheduler and handles the result on the main thread. All three handlers
 * treat a 401 with the Unauthorized reason as a failed login and pick the error text from the
 * error body. Any other response counts as success: the token header and the data user are saved
 * through AppSettings, and then the view is told.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.LoginPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.LoginViewInterface;
import com.rendarex.islamicfiqh.model.User;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LoginPresenter implements LoginPresenterInterface {
    /**
     * Receives progress, error and success callbacks; set once by the constructor.
     */
    LoginViewInterface view;

    public LoginPresenter(LoginViewInterface view) {
        this.view = view;
    }

    @Override
    public void login(Context context, String email, String password) {
        view.showProgressBar();
        // Device type is fixed to android here, while the FCM token comes from Utils and the
        // language code from AppSettings.
        ApiClient.getClient("https://api.guide-service.example/api/guideapi-json/")
                .create(ApiInterface.class)
                .login(email, password, "android",
                        Utils.getFCMToken(context), AppSettings.getLanguageCode(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(getObserver(context));

    }

    /**
     * Unlike login, this takes the FCM token and language code from the caller.
     */
    @Override
    public void socialLogin(Context context, String provider,
                            String socialToken, String deviceType
            , String mobileToken, String languageCode) {
        // Shown before the request; onSuccess and onError below each hide it.
        view.showProgressBar();
        ApiClient.getClient("https://api.guide-service.example/api/guideapi-json/")
                .create(ApiInterface.class)
                .loginUsingSocialAccount(provider, socialToken,
                        deviceType, mobileToken, languageCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LinkedTreeMap<String, User>>>() {

                    @Override
                    public void onSuccess(Response<LinkedTreeMap<String, User>> response) {
                        // Hidden first, so every branch below, including the catch, leaves the bar
                        // off.
                        view.hideProgressBar();
                        try {
                            // Both the reason phrase and the status must match; a 401 with another
                            // reason phrase takes the success branch.
                            if (response.raw().message().equals("Unauthorized")
                                    && response.raw().code() == 401) {
                                //Check if incorrect login information
                                if (response.errorBody().string().contains(context.getString(R.string.invalidMailOrPassword))) {
                                    // The error body is read once with string() and searched for
                                    // the same localized text that is then shown. The match
                                    // therefore depends on the server replying with text equal to
                                    // the app's resource string. Any other 401 body is shown as an
                                    // unactivated account.
                                    view.displayError(context.getString(R.string.invalidMailOrPassword));
                                } else {
                                    //Account not activated
                                    view.displayError(context.getString(R.string.account_not_activated));
                                }
                            } else {//successful login
                                // On this path the session token comes from the token header,
                                // defaulting to an empty string when absent, and the user comes
                                // from the data key of the body map. Both are saved before the
                                // view is notified.
                                LinkedTreeMap<String, User> userData;
                                // body() is only set for 2xx statuses; when it is null, get below
                                // throws and the catch shows login_failed.
                                userData = response.body();
                                //get token from headers
                                String token = response.raw().header("token", "");
                                //save logged in user data
                                AppSettings.saveLoggedInUserData(context, token, userData.get("data"));
                                view.onSocialLoginSuccess(response);
                            }
                        } catch (Exception e) {
                            // Exceptions from reading the error body or from a missing body land
                            // here, with the progress bar already hidden.
                            Crashlytics.logException(e);
                            view.displayError(context.getString(R.string.login_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and conversion failures come here, not HTTP error statuses, and
                        // get the generic login_failed text.
                        view.hideProgressBar();
                        Crashlytics.logException(e);
                        view.displayError(context.getString(R.string.login_failed));
                    }
                });
    }
    /**
     * Same handling as socialLogin, and success is also reported through onSocialLoginSuccess. It
     * sends the Twitter token secret as well.
     */
    @Override
    public void twitterLogin(Context context, String provider, String twitterToken,
                             String twitterTokenSecret, String deviceType
            , String mobileToken, String languageCode) {
        view.showProgressBar();
        ApiClient.getClient("https://api.guide-service.example/api/guideapi-json/")
                .create(ApiInterface.class)
                .loginUsingTwitterAccount(provider, twitterToken,
                        twitterTokenSecret, deviceType, mobileToken, languageCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LinkedTreeMap<String, User>>>() {

                    @Override
                    public void onSuccess(Response<LinkedTreeMap<String, User>> response) {
                        view.hideProgressBar();
                        try {
                            // Same 401 test and branches as socialLogin and getObserver; changing
                            // the rule means editing each of the three.
                            if (response.raw().message().equals("Unauthorized")
                                    && response.raw().code() == 401) {

                                //Check if incorrect login information
                                if (response.errorBody().string().contains(context.getString(R.string.invalidMailOrPassword))) {
                                    view.displayError(context.getString(R.string.invalidMailOrPassword));
                                } else {
                                    //Account not activated
                                    view.displayError(context.getString(R.string.account_not_activated));
                                }
                            } else {//successful login
                                LinkedTreeMap<String, User> userData;
                                userData = response.body();
                                //get token from headers
                                String token = response.raw().header("token", "");
                                //save logged in user data
                                AppSettings.saveLoggedInUserData(context, token, userData.get("data"));
                                view.onSocialLoginSuccess(response);
                            }
                        } catch (Exception e) {
                            // As in socialLogin, string() on the error body or a null body can
                            // throw into this catch.
                            Crashlytics.logException(e);
                            view.displayError(context.getString(R.string.login_failed));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        Crashlytics.logException(e);
                        view.displayError(context.getString(R.string.login_failed));
                    }
                });

    }


    /**
     * Observer for email login. It branches like the social handlers but reports success through
     * view.onSuccess. The progress bar is hidden in onComplete, or in onError on a failure.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, User>>> getObserver(final Context context) {
        // Built per login call around the caller's context, which the callbacks use for string
        // resources and for saving the session.
        return new DisposableObserver<Response<LinkedTreeMap<String, User>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, User>> response) {
                // The catch path also leaves hiding the bar to onComplete, since nothing inside
                // onNext hides it.
                try {
                    if (response.raw().message().equals("Unauthorized")
                            && response.raw().code() == 401) {

                        //Check if incorrect login information
                        if (response.errorBody().string().contains(context.getString(R.string.invalidMailOrPassword))) {
                            view.displayError(context.getString(R.string.invalidMailOrPassword));
                        } else {
                            //Account not activated
                            view.displayError(context.getString(R.string.account_not_activated));
                        }
                    } else {//successful login
                        LinkedTreeMap<String, User> userData;
                        userData = response.body();
                        //get token from headers
                        String token = response.raw().header("token", "");
                        //save logged in user data
                        AppSettings.saveLoggedInUserData(context, token, userData.get("data"));
                        view.onSuccess(response);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    view.displayError(context.getString(R.string.login_failed));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request shows serverError here, while the social handlers show
                // login_failed for the same case.
                e.printStackTrace();
                Crashlytics.logException(e);
                view.hideProgressBar();
                view.displayError(context.getString(R.string.serverError));
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }
}
