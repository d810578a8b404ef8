/*
 * Loads two badge lists for the user, their own badges and the closed ones, and passes each raw
 * BadgesResponse to a BadgesView. Both methods show the progress bar, build the service from
 * ApiClientV2 and run the request on the IO scheduler. On the main thread they hide the bar, then
 * call their matching view callback or show a fixed error message. The two loads share only the
 * view and its one progress bar, so if both run at once, the first to finish hides the bar while
 * the other is still loading.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.BadgesPresenterListener;
import com.rendarex.islamicfiqh.interfaces.BadgesView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.BadgesResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class BadgesPresenter implements BadgesPresenterListener {

    /**
     * This is the only state, set in the constructor and used by every callback in both methods.
     */
    BadgesView view;

    public BadgesPresenter(BadgesView view) {
        this.view = view;
    }

    @Override
    public void getBadges(String token, String langCode, Integer maxCount) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // maxCount is forwarded as given; nothing here checks its range or whether it is null.
        Single<Response<BadgesResponse>> listSingle = service.getMyBadges(token, langCode, maxCount);

        DisposableSingleObserver<Response<BadgesResponse>> observer = new DisposableSingleObserver<Response<BadgesResponse>>() {
            @Override
            public void onSuccess(Response<BadgesResponse> response) {
                // A non-2xx status still comes here as a Response, so the view must check it
                // before reading the body.
                view.hideProgressBar();
                view.onGetMyBadgesResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                view.displayError("Error in get my badges");
            }
        };

        // The request runs on an IO thread and the callbacks on the main thread, where the view
        // can update the UI directly.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    @Override
    public void getClosedBadges(String token, String langCode, Integer maxCount) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // This takes the same token, language and max count as getBadges; only the endpoint and view
        // callback differ.
        Single<Response<BadgesResponse>> listSingle = service.getClosedBadges(token, langCode, maxCount);

        DisposableSingleObserver<Response<BadgesResponse>> observer = new DisposableSingleObserver<Response<BadgesResponse>>() {
            @Override
            public void onSuccess(Response<BadgesResponse> response) {
                view.hideProgressBar();
                // The handling matches getBadges but goes to the closed-badges callback, so the
                // view can tell the two results apart.
                view.onGetClosedBadgesResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // The message names the closed list, so the user can tell which of the two loads
                // failed.
                view.displayError("Error in get closed badges");
            }
        };

        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

}
