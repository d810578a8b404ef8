/*
 * Asks the ApiClientV2 service for a quiz result and reports it to a QuizResultDetailsView. The
 * token and language code come from the caller and not from AppSettings, so the caller decides
 * which user and language the request is for. The work runs on the IO scheduler, and the
 * single-value observer calls back on the main thread.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.QuizResultDetailsPresenterListener;
import com.rendarex.islamicfiqh.interfaces.QuizResultDetailsView;
import com.rendarex.islamicfiqh.model.QuizResult;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Presenter for the details of one quiz result, looked up by quizId.
 */
public class QuizResultDetailsPresenter implements QuizResultDetailsPresenterListener {

    QuizResultDetailsView view;

    public QuizResultDetailsPresenter(QuizResultDetailsView view) {
        this.view = view;
    }

    @Override
    public void getQuizResultDetails(String authToken, String languageCode, Integer quizId) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        apiService.getQuizResult(authToken, languageCode, quizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<QuizResult>>() {
                    @Override
                    public void onSuccess(Response<QuizResult> listResponse) {
                        // Because the progress bar is hidden first, the view is no longer loading
                        // when it handles the result. onError does the same before it shows its
                        // fixed message.
                        view.hideProgressBar();
                        view.onGetQuizResultDetailsResponse(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        view.displayError("Error in get quiz result");
                    }
                });
    }
}
