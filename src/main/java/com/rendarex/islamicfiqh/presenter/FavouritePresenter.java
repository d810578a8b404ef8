/*
 * Lists the user's favourites and adds or removes single items. It reads the authorization token
 * and language code from AppSettings through the passed Context. All three requests go through
 * ApiClient with a fixed base URL, run on the IO scheduler and return results on the main thread.
 * The list call feeds getFavouriteListObserver, while add and remove share
 * getFavouriteClickObserver, whose boolean picks which view callback gets the response. In every
 * observer the progress bar is hidden in onComplete after onNext has run, or in onError.
 */
package com.rendarex.islamicfiqh.presenter;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.FavouritePresenterInterface;
import com.rendarex.islamicfiqh.interfaces.FavouriteViewInterface;
import com.rendarex.islamicfiqh.remote.ApiClient;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FavouritePresenter implements FavouritePresenterInterface {

    FavouriteViewInterface view;

    public FavouritePresenter(FavouriteViewInterface view) {
        this.view = view;
    }

    @Override
    public void getFavouriteList(Context context, String type, int page) {

        view.showProgressBar();
        ApiInterface service = ApiClient.getClient("https://app-host.example/api/guideapi-json/").create(ApiInterface.class);
        // The literal 10 is always sent as the first argument. type and page come from the caller
        // and are forwarded unchanged.
        service.getFavouriteItems(10, type, page, AppSettings.getAuthorizationToken(context), AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getFavouriteListObserver());
    }

    @Override
    public void removeFromFavourite(Context context, int itemId, String type) {

        view.showProgressBar();
        ApiInterface service = ApiClient.getClient("https://app-host.example/api/guideapi-json/").create(ApiInterface.class);
        // Unlike getFavouriteItems, itemId comes first, then the token, type and language code.
        service.removeItemFromFavourite(itemId , AppSettings.getAuthorizationToken(context) , type, AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getFavouriteClickObserver(false));
    }

    @Override
    public void addToFavourite(Context context, int itemId, String type) {

        view.showProgressBar();
        ApiInterface service = ApiClient.getClient("https://app-host.example/api/guideapi-json/").create(ApiInterface.class);
        // Passing true makes the shared click observer report to onAddToFavouriteSuccess;
        // removeFromFavourite passes false.
        service.addItemToFavourite(itemId, AppSettings.getAuthorizationToken(context), type, AppSettings.getLanguageCode(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getFavouriteClickObserver(true));
    }

    /**
     * Returns a new observer for each request, and the anonymous class captures isAdd, so one
     * observer always reports to the same callback. For example, getFavouriteClickObserver(false)
     * sends its response to onRemoveFromFavouriteSuccess.
     */
    public DisposableObserver<Response<Object>> getFavouriteClickObserver(boolean isAdd) {
        return new DisposableObserver<Response<Object>>() {
            @Override
            public void onNext(@NonNull Response<Object> result) {

                // The progress bar is still shown here until onComplete hides it. A non-2xx status
                // also arrives here as a Response, so the view must check it.
                if (isAdd) view.onAddToFavouriteSuccess(result);
                else view.onRemoveFromFavouriteSuccess(result);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // The failure is printed and logged to Crashlytics, then the exception's message,
                // which may be null, is passed to the view.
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

    /**
     * In this class only getFavouriteList uses this observer. The body arrives as an untyped Gson
     * map of the JSON object.
     */
    public DisposableObserver<Response<LinkedTreeMap<String, Object>>> getFavouriteListObserver() {
        return new DisposableObserver<Response<LinkedTreeMap<String, Object>>>() {
            @Override
            public void onNext(@NonNull Response<LinkedTreeMap<String, Object>> result) {
                // The view receives the whole response and must check the HTTP status and read the
                // map's keys itself.
                view.onGetFavouritesSuccess(result);
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
