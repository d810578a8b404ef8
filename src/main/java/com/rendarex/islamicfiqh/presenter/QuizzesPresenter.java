/*
 * Fetches the quiz list through the ApiClientV2 service and reports it to a QuizzesView. maxCount
 * is passed to getQuizzes unchanged, with no checks. The call runs on the IO scheduler, and its
 * result is handled on the main thread.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.QuizzesPresenterListener;
import com.rendarex.islamicfiqh.interfaces.QuizzesView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.QuizzesResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Presenter for the list of quizzes, at most maxCount of them.
 */
public class QuizzesPresenter implements QuizzesPresenterListener {

    QuizzesView view;

    public QuizzesPresenter(QuizzesView view) {
        this.view = view;
    }

    @Override
    public void getQuizzes(String authToken, String languageCode, Integer maxCount) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        apiService.getQuizzes(authToken, languageCode, maxCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<QuizzesResponse>>() {
                    @Override
                    public void onSuccess(Response<QuizzesResponse> listResponse) {
                        view.hideProgressBar();
                        view.onGetQuizzesResponse(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        view.displayError("Error in get Quizzes");
                    }
                });
    }
}
