/*
 * Requests the answers for one quiz through the ApiClientV2 service and hands the reply to a
 * QuizAnswersView. getQuizAnswers shows the progress bar, runs the call on the IO scheduler and
 * observes on the main thread with a single-value observer, which receives exactly one onSuccess
 * or onError.
 */
package com.rendarex.islamicfiqh.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.interfaces.QuizAnswersPresenterListener;
import com.rendarex.islamicfiqh.interfaces.QuizAnswersView;
import com.rendarex.islamicfiqh.model.Answer;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class QuizAnswersPresenter implements QuizAnswersPresenterListener {

    QuizAnswersView view;

    public QuizAnswersPresenter(QuizAnswersView view) {
        this.view = view;
    }

    @Override
    public void getQuizAnswers(String authToken, String languageCode, Integer quizId) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        apiService.getQuizAnswers(authToken, languageCode, quizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LinkedTreeMap<String, List<Answer>>>>() {
                    @Override
                    public void onSuccess(Response<LinkedTreeMap<String, List<Answer>>> listResponse) {
                        // A Single has no onComplete, so the progress bar is hidden here and in
                        // onError, before the view is given the result.
                        view.hideProgressBar();
                        view.onGetQuizAnswersResponse(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        // The view gets a fixed message, and the exception is only printed.
                        view.displayError("Error in get answers");
                    }
                });
    }
}
