/*
 * Creates a new account through the ApiClientV2 service and passes the server's reply to a
 * RegistrationViewInterface. register shows the progress bar and sends the form fields together
 * with the platform string "android", a device token from Utils and the language code. The
 * observer from getObserver delivers the Response on the main thread and hides the progress bar on
 * completion or on failure.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.RegistrationPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.RegistrationViewInterface;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.AuthResponse;
import com.rendarex.islamicfiqh.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class RegistrationPresenter implements RegistrationPresenterInterface {

    RegistrationViewInterface view;

    public RegistrationPresenter(RegistrationViewInterface view) {
        this.view = view;
    }

    @Override
    public void register(Context context, String firstName, String lastName, String email, String password, String passwordConfirmation) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        // passwordConfirmation is sent alongside password without being compared here, so any
        // mismatch check rests with the server or the caller.
        apiService.register(email, password, passwordConfirmation, "android", Utils.getDeviceToken(context), firstName, lastName, AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getObserver());
    }

    public DisposableObserver<Response<AuthResponse>> getObserver() {
        return new DisposableObserver<Response<AuthResponse>>() {

            @Override
            public void onNext(@NonNull Response<AuthResponse> response) {
                view.onSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                view.hideProgressBar();
                // Failures are printed and logged to Crashlytics, and the exception message is
                // shown as it is, which can be null for some exceptions.
                view.displayError(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }
}
