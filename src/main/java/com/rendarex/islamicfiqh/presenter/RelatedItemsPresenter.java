/*
 * Fetches the items related to one item, by id and type, and passes the reply to a
 * RelatedItemsViewInterface. getRelatedItems shows the progress bar, builds a service on the JSON
 * content endpoint, and sends the item id, the type, a fixed 3, and the stored token and language
 * code. It subscribes the observer from getObserver. The data goes to onSuccess on the main
 * thread, and the progress bar is hidden afterwards in onComplete, or in onError.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.RelatedItemsPresenterInterface;
import com.rendarex.islamicfiqh.interfaces.RelatedItemsViewInterface;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

public class RelatedItemsPresenter implements RelatedItemsPresenterInterface {

    RelatedItemsViewInterface view;

    public RelatedItemsPresenter(RelatedItemsViewInterface view) {
        this.view = view;
    }

    @Override
    public void getRelatedItems(Context context, int itemId, String type) {
        view.showProgressBar();

        ApiInterface apiService = ApiClient.getClient("https://content.example/api/guideapi-json/").create(ApiInterface.class);

        apiService.getRelatedItems(itemId, type, 3, AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getObserver());
    }

    public DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Item>>>> getObserver() {
        return new DisposableObserver<Response<LinkedTreeMap<String, ArrayList<Item>>>>() {

            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, ArrayList<Item>>> response) {
                view.onSuccess(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The stack trace is printed and sent to Crashlytics before the view is told, and
                // the user sees the raw exception message.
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
