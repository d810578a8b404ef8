/*
 * Loads one author's data, sent with the language code stored in AppSettings, and reports it to an
 * AuthorViewInterface. Unlike the Single-based presenters, it builds its service with ApiClient
 * and a fixed base URL. It subscribes a DisposableObserver from getObserver, so the progress bar
 * is hidden in onComplete after onNext has delivered the response, or in onError.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.AuthorPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.AuthorViewInterface;
import com.rendarex.islamicfiqh.model.Author;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AuthorPresenter implements AuthorPresenterInterface {

    AuthorViewInterface view;

    public AuthorPresenter(AuthorViewInterface view) {
        this.view = view;
    }

    @Override
    public void getAuthorData(Context context, int authorId) {

        view.showProgressBar();
        // Only authorId and the stored language code are sent; this call carries no authorization
        // token.
        ApiInterface service = ApiClient.getClient("https://app-host.example/api/guideapi-json/").create(ApiInterface.class);
        // The request runs on an IO thread, and onNext, onError and onComplete all come back on
        // the main thread.
        service.getAuthorData(authorId , AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getObserver());
    }

    /**
     * Returns a new observer on each call, bound to this presenter's view.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, Author>>> getObserver() {
        return new DisposableObserver<Response<LinkedTreeMap<String, Author>>>() {
            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, Author>> result) {
                // The progress bar is still visible here and is hidden only when onComplete
                // follows. HTTP error statuses also arrive here as a Response, not in onError.
                view.onSuccess(result);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The failure is printed and also sent to Crashlytics before the view is told.
                Crashlytics.logException(e);
                view.hideProgressBar();
                // The exception's own message is shown, and it can be null for exceptions built
                // without one.
                view.displayError(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }
}
