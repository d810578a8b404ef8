/*
 * Retrieves the full list of levels for a view using the caller's token and language code. The
 * request runs on the IO scheduler through the second API client, and its single result is
 * observed on the main thread. There the bar is hidden and the response is handed to the view, or
 * a fixed error message is shown.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.LevelsPresenterListener;
import com.rendarex.islamicfiqh.interfaces.LevelsView;
import com.rendarex.islamicfiqh.model.Level;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class LevelsPresenter  implements LevelsPresenterListener {
    LevelsView view;

    public LevelsPresenter(LevelsView view) {
        this.view = view;
    }
    @Override
    public void getLevels(String authorizationToken, String languageCode) {
        view.showProgressBar();
        ApiClientV2.getClient().
                create(ApiInterface.class).
                getLevels(authorizationToken, languageCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<Response<List<Level>>>() {
                    @Override
                    public void onSuccess(Response<List<Level>> response) {
                        view.hideProgressBar();
                        view.onGetLevelsResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.displayError("Error in get levels");
                        view.hideProgressBar();
                    }
                });
    }
}
