/*
 * Fetches the dashboard for a token and language code and passes the raw response to a
 * DashboardView. A call shows the progress bar and runs the request on the IO scheduler. On the
 * main thread it hides the bar before handing over the response or a fixed error message.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.DashboardPresenterListener;
import com.rendarex.islamicfiqh.interfaces.DashboardView;
import com.rendarex.islamicfiqh.model.Dashboard;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class DashboardPresenter implements DashboardPresenterListener {

    DashboardView view;

    public DashboardPresenter(DashboardView view) {
        this.view = view;
    }

    @Override
    public void getDashboard(String token, String langCode) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // A Single emits once, so exactly one of onSuccess and onError runs for each call.
        Single<Response<Dashboard>> listSingle = service.getDashboard(token, langCode);

        DisposableSingleObserver<Response<Dashboard>> observer = new DisposableSingleObserver<Response<Dashboard>>() {
            @Override
            public void onSuccess(Response<Dashboard> response) {
                // The bar is hidden before the view reads the response. This includes responses
                // with an HTTP error status, which are delivered here and not to onError.
                view.hideProgressBar();
                view.onGetDashboardResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                view.displayError("Error in get dashboard");
            }
        };

        // The request runs on the IO scheduler, and the view is only touched from the main thread.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
