/*
 * Loads one quiz and submits its answers, each through a new ApiClientV2 service, and reports to
 * the QuizView passed to the constructor. Both methods take the same steps: show the progress bar,
 * subscribe on the IO scheduler, observe on the main thread, and in a single-value observer hide
 * the progress bar before passing the reply or a fixed error message to the view. Nothing in this
 * class requires getQuiz to be called before submitQuiz.
 */
package com.rendarex.islamicfiqh.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.interfaces.QuizPresenterListener;
import com.rendarex.islamicfiqh.interfaces.QuizView;
import com.rendarex.islamicfiqh.model.Quiz;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.SubmitExamResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Response;

public class QuizPresenter implements QuizPresenterListener {

    QuizView view;

    public QuizPresenter(QuizView view) {
        this.view = view;
    }

    @Override
    public void getQuiz(String authorizationToken, String languageCode,  Integer quizId) {

        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        apiService.getQuiz(authorizationToken, languageCode, quizId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<LinkedTreeMap<String, Quiz>>>() {
                    @Override
                    public void onSuccess(Response<LinkedTreeMap<String, Quiz>> listResponse) {
                        view.hideProgressBar();
                        // The full Retrofit Response is passed on, so an HTTP error status arrives
                        // here as a success and the view has to check it.
                        view.onGetQuizResponse(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        view.displayError("Error in get quiz");
                    }
                });

    }

    @Override
    public void submitQuiz(String authorizationToken, String languageCode, Integer quizId, Map<String, String> data) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        // The data map is sent as given along with the quiz id. Its keys and values are whatever
        // the caller built, since this method does not inspect them.
        apiService.submitQuiz(authorizationToken, languageCode, quizId, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<SubmitExamResponse>>() {
                    @Override
                    public void onSuccess(Response<SubmitExamResponse> listResponse) {
                        view.hideProgressBar();
                        view.onSubmitQuizResponse(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        view.displayError("Error in submit quiz");
                    }
                });
    }


}
