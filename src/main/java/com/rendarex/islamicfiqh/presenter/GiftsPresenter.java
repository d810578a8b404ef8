/*
 * Loads two gift lists for the user, their own gifts and the closed ones, and passes each raw
 * GiftsResponse to a GiftsView. Both methods show the progress bar, build the service from
 * ApiClientV2 and run the request on the IO scheduler. On the main thread they hide the bar, then
 * call their own view callback or show a fixed error message. The two loads share the one progress
 * bar, so overlapping calls hide it as soon as the first one finishes.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.GiftsPresenterListener;
import com.rendarex.islamicfiqh.interfaces.GiftsView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.GiftsResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class GiftsPresenter implements GiftsPresenterListener {

    GiftsView view;

    public GiftsPresenter(GiftsView view) {
        this.view = view;
    }

    @Override
    public void getMyGifts(String token, String langCode, Integer maxCount) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // maxCount is forwarded as given; no limit or null check is applied here.
        Single<Response<GiftsResponse>> listSingle = service.getMyGifts(token, langCode, maxCount);

        DisposableSingleObserver<Response<GiftsResponse>> observer = new DisposableSingleObserver<Response<GiftsResponse>>() {
            @Override
            public void onSuccess(Response<GiftsResponse> response) {
                // HTTP error statuses come through here as a Response, so the view must check the
                // status before reading the body.
                view.hideProgressBar();
                view.onGetMyGiftsResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                view.displayError("Error in get my gifts");
            }
        };

        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    @Override
    public void getClosedGifts(String token, String langCode, Integer maxCount) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // This uses the same token, language and maxCount as getMyGifts; only the endpoint and the
        // callback below differ.
        Single<Response<GiftsResponse>> listSingle = service.getClosedGifts(token, langCode, maxCount);

        DisposableSingleObserver<Response<GiftsResponse>> observer = new DisposableSingleObserver<Response<GiftsResponse>>() {
            @Override
            public void onSuccess(Response<GiftsResponse> response) {
                view.hideProgressBar();
                // This routes to the closed-gifts callback, so the view can tell this result apart
                // from getMyGifts.
                view.onGetClosedGiftsResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                view.displayError("Error in get closed gifts");
            }
        };

        // The request runs on an IO thread and both callbacks run on the main thread, where the
        // view updates the UI.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
