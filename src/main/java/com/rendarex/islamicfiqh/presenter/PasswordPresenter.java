/*
 * Changes the signed-in user's password and requests a password reset for an email, mapping HTTP
 * statuses to view messages. Both calls go through the second API client on the IO scheduler. Each
 * is observed on the main thread by an observer built per request from the caller's context. The
 * reset observer turns 200 into success and 404 or 422 into specific messages, and each observer
 * shows an error text when the request itself fails.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.PasswordPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.PasswordViewInterface;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class PasswordPresenter implements PasswordPresenterInterface {
    PasswordViewInterface view;

    public PasswordPresenter(PasswordViewInterface view) {
        this.view = view;

    }

    @Override
    public void updatePassword(Context context, String oldPassord, String newPassword) {
        view.showProgressBar();
        // newPassword is passed as both the second and third arguments, so the caller supplies it
        // once; the token and language code come from AppSettings.
        ApiClientV2.getClient()
                .create(ApiInterface.class)
                .updatePassword(oldPassord,newPassword,newPassword,
                        AppSettings.getAuthorizationToken(context),AppSettings.getLanguageCode(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(getUpdatePasswordObserver(context));
    }

    @Override
    public void resetPassword(Context context, String email) {
        view.showProgressBar();
        // Reset sends no authorization token, only the email and the language code.
        ApiClientV2.getClient()
                .create(ApiInterface.class)
                .resetPassword(email,AppSettings.getLanguageCode(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(getResetPasswordObserver(context));
    }


    public DisposableObserver<Response<Object>> getResetPasswordObserver(final Context context) {
        return new DisposableObserver<Response<Object>>() {

            @Override
            public void onNext(@NonNull Response<Object> response) {
                // Each status is tested on its own; codes other than 200, 404 and 422 fall through
                // with no message.
                try {
                    // code() is read from the raw OkHttp response; Retrofit delivers any status
                    // here because the endpoint returns a Response wrapper.
                    if(response.raw().code()==200){
                        view.onSuccess(response);
                    }

                    if(response.raw().code()==404){
                        view.displayError(context.getString(R.string.userNotFound));
                    }

                    if(response.raw().code()==422){
                        view.displayError(context.getString(R.string.invalidEmail));
                    }

                } catch (Exception e) {
                    // Exceptions from the view callbacks reach this catch and show serverError
                    // without being logged.
                    view.displayError(context.getString(R.string.serverError));
                }
                // Hidden here for every response and again in onComplete, so on a normal reply the
                // view gets two hide calls.
                view.hideProgressBar();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                // Here the exception's own message is shown, whereas the update observer shows
                // serverError.
                view.displayError(e.getMessage());
                view.hideProgressBar();
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }

    /**
     * Only 200 and 400 are handled; any other status shows nothing. The progress bar is hidden
     * in onComplete, or in onError when the request fails.
     */
    public DisposableObserver<Response<Object>> getUpdatePasswordObserver(final Context context) {
        return new DisposableObserver<Response<Object>>() {

            @Override
            public void onNext(@NonNull Response<Object> response) {
                if (response!=null) {
                    // The bar stays visible until onComplete, which follows this onNext.
                    if(response.raw().code()==200){
                        view.onSuccess(response);
                    }

                    if(response.raw().code()==400){
                        view.displayError(context.getString(R.string.passwordWrong));
                    }

                }else {
                    view.displayError(context.getString(R.string.serverError));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
