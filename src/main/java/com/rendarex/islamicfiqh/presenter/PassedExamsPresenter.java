/*
 * Requests the exams the user has passed, capped at a caller-given count, and passes the wrapped
 * response to a view. The call runs on the IO scheduler through the second API client, and its
 * single result is handled on the main thread.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.PassedExamsPresenterListener;
import com.rendarex.islamicfiqh.interfaces.PassedExamsView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.PassedExamsResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class PassedExamsPresenter implements PassedExamsPresenterListener {
    PassedExamsView view;

    public PassedExamsPresenter(PassedExamsView view) {
        this.view = view;
    }

    @Override
    public void getPassedExams(String authorizationToken, String languageCode, Integer maxCount) {
        view.showProgressBar();
        ApiClientV2.getClient().
                create(ApiInterface.class).
                getPassedExams(authorizationToken, languageCode,maxCount).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<Response<PassedExamsResponse>>() {
                    @Override
                    public void onSuccess(Response<PassedExamsResponse> response) {
                        view.hideProgressBar();
                        view.onGetPassedExamsResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the bar is hidden before the fixed error message is shown, the
                        // reverse of the lesson and level presenters.
                        e.printStackTrace();
                        view.hideProgressBar();
                        view.displayError("Error in get passed exams");
                    }
                });
    }
}
