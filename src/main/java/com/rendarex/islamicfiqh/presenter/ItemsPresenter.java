/*
 * Loads a page of items of a given type, optionally filtered by a search query, and hands the raw
 * response to the view. getItems shows the progress bar and requests one page with the stored
 * token and language code. The call runs on the IO scheduler and is observed on the main thread by
 * the observer from getObserver. That observer forwards the response and hides the bar when the
 * stream completes or fails.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.ItemsPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.ItemsViewInterface;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ItemsPresenter implements ItemsPresenterInterface {
    ItemsViewInterface view;
    public ItemsPresenter(ItemsViewInterface view){
        this.view=view;
    }


    @Override
    public void getItems(Context context, String itemType,String query,int pageNumber) {
        view.showProgressBar();
        // The page size is fixed at 10. query must not be null, since isEmpty is called on it, and
        // an empty query is sent as null rather than as an empty string.
        ApiClient.getClient("https://api.guide-service.example/api/guideapi-json/")
                .create(ApiInterface.class)
                .getItems(
                        itemType,10, pageNumber, query.isEmpty() ? null : query,
                        AppSettings.getAuthorizationToken(context),AppSettings.getLanguageCode(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(getObserver());

    }


    public DisposableObserver<Response<LinkedTreeMap<String, Object>>> getObserver(){
        return new DisposableObserver<Response<LinkedTreeMap<String, Object>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, Object>> response) {
                // Passed through without a status check, so non-2xx responses reach the view too.
                view.onSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // Only the exception message reaches the view.
                view.displayError(e.getMessage());
            }

            @Override
            public void onComplete() {
                view.hideProgressBar();
            }
        };
    }
}
