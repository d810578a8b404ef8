/*
 * Fetches a list of users who passed, limited to maxCount, and reports it to a view. Unlike the
 * other second-client presenters it sends no authorization token, only the language code and
 * count. The request runs on the IO scheduler, and the single result or error is delivered on the
 * main thread.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.PassedUsersPresenterListener;
import com.rendarex.islamicfiqh.interfaces.PassedUsersView;
import com.rendarex.islamicfiqh.model.PassedUser;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class PassedUsersPresenter implements PassedUsersPresenterListener {
    PassedUsersView view;

    public PassedUsersPresenter(PassedUsersView view) {
       this.view = view;
    }

    @Override
    public void getPassedUsers(String languageCode, int maxCount) {
        view.showProgressBar();
        ApiClientV2.getClient().
                create(ApiInterface.class).
                getPassedUsers(languageCode,maxCount).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<Response<List<PassedUser>>>() {
                    @Override
                    public void onSuccess(Response<List<PassedUser>> response) {
                        // Each outcome hides the bar exactly once, since a Single signals either
                        // onSuccess or onError.
                        view.hideProgressBar();
                        view.onGetPassedUsersResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The exception is printed, but the view only sees a fixed message.
                        view.hideProgressBar();
                        view.displayError("Error in get passed users");
                    }
                });
    }
}
