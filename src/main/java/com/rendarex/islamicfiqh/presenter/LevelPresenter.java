/*
 * Loads one level by id for a view. getLevel shows the progress bar and sends the caller's token,
 * language code and id through the second API client on the IO scheduler. It then observes the
 * single result on the main thread.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.LevelPresenterListener;
import com.rendarex.islamicfiqh.interfaces.LevelView;
import com.rendarex.islamicfiqh.model.Level;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LevelPresenter implements LevelPresenterListener {
    LevelView view;

    public LevelPresenter(LevelView view) {
        this.view = view;
    }

    @Override
    public void getLevel(String authorizationToken, String languageCode, Integer levelId) {
        view.showProgressBar();
        ApiClientV2.getClient().
                create(ApiInterface.class).
                getLevel(authorizationToken, languageCode,levelId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<Response<Level>>() {
                    @Override
                    public void onSuccess(Response<Level> response) {
                        view.hideProgressBar();
                        view.onGetLevelResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.displayError("Error in get level");
                        view.hideProgressBar();
                    }
                });
    }
}
