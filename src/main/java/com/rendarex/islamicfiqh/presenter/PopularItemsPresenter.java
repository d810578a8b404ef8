/*
 * Fetches one page of most-popular items of a given type and hands the server reply to the view
 * passed to the constructor. getPopularItems shows the progress bar, builds an API service on the
 * JSON content endpoint and subscribes the observer made by getObserver. The request runs on the
 * IO scheduler, and the callbacks run on the Android main thread, so the view is updated on the UI
 * thread.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.PopularItemsPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.PopularItemsViewInterface;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

public class PopularItemsPresenter implements PopularItemsPresenterInterface {

    PopularItemsViewInterface view;

    public PopularItemsPresenter(PopularItemsViewInterface view) {
        this.view = view;
    }

    @Override
    public void getPopularItems(Context context, String type, int page) {
        view.showProgressBar();

        ApiInterface apiService = ApiClient.getClient("https://content.example/api/guideapi-json/").create(ApiInterface.class);

        // The token and language code are read from AppSettings on every call, so a change to
        // either applies from the next request on.
        apiService.getMostPopularItem(type, 10, page, AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getObserver());
    }

    /**
     * onNext passes on the whole Retrofit Response, so an HTTP error status arrives there and not
     * in onError. The progress bar is hidden in onComplete, after onSuccess has run, or in
     * onError.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Item>>>> getObserver() {
        return new DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Item>>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, ArrayList<Item>>> response) {
                view.onSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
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
