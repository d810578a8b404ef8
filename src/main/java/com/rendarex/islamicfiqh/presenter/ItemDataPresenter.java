/*
 * Fetches one item by id for a view and relays the outcome to it. getItem shows the progress bar
 * and sends the stored authorization token, language code and id. The call runs on the RxJava IO
 * scheduler, and results are delivered on the Android main thread to the observer from
 * getObserver. That observer passes the raw Retrofit response to the view, so status checks are
 * left to the view, and it hides the progress bar on completion or failure.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.ItemDataPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.ItemDataViewInterface;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ItemDataPresenter implements ItemDataPresenterInterface {
    /**
     * Set once by the constructor; every callback reports to this view.
     */
    ItemDataViewInterface view;

    public ItemDataPresenter(ItemDataViewInterface view) {
        this.view=view;
    }

    @Override
    public void getItem(Context context, int itemId) {
        view.showProgressBar();
        ApiClient.getClient("https://api.guide-service.example/api/guideapi-json/")
                .create(ApiInterface.class)
                .getItemById(AppSettings.getAuthorizationToken(context),itemId,AppSettings.getLanguageCode(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(getObserver());
    }

    /**
     * A fresh observer is built for each request.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, Item>>> getObserver() {
        return new DisposableObserver<Response<LinkedTreeMap<String, Item>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, Item>> response) {
                // The response is forwarded unchecked, so a non-2xx status also reaches the view
                // here.
                view.onSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network failures and body conversion failures arrive here, not HTTP error
                // statuses, and the exception text goes straight to the view.
                e.printStackTrace();
                Crashlytics.logException(e);
                view.hideProgressBar();
                view.displayError(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }
}
