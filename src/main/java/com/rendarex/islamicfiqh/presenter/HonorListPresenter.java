/*
 * Fetches the honor list for a language code, with no token, and passes the raw list response to a
 * HonorListView. A call shows the progress bar and runs the request on the IO scheduler. On the
 * main thread it hides the bar before reporting the response or a fixed error message.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.HonorListPresenterListener;
import com.rendarex.islamicfiqh.interfaces.HonorListView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.HonorListResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class HonorListPresenter implements HonorListPresenterListener {

    HonorListView view;

    public HonorListPresenter(HonorListView view) {
        this.view = view;
    }

    @Override
    public void getHonorList(String langCode) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // The body is a List of HonorListResponse entries. An empty list from the server is still
        // a success and goes to onSuccess.
        Single<Response<List<HonorListResponse>>> listSingle = service.getHonorList(langCode);

        DisposableSingleObserver<Response<List<HonorListResponse>>> observer = new DisposableSingleObserver<Response<List<HonorListResponse>>>() {
            @Override
            public void onSuccess(Response<List<HonorListResponse>> response) {
                view.hideProgressBar();
                // The view gets the Response unchanged and must check the status, since HTTP error
                // codes do not reach onError.
                view.onHonorListResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // Only network or parsing failures land here; the exception is printed and the
                // view shows the fixed text.
                view.displayError("Error in get honor list");
            }
        };

        // subscribeOn runs the request on an IO thread, and observeOn brings the callbacks back to
        // the main thread.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
