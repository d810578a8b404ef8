/*
 * Fetches the answers for one exam as a Gson LinkedTreeMap of Answer lists keyed by string, and
 * passes the raw response to an AnswersView. Each call shows the progress bar and runs the request
 * on the IO scheduler. On the main thread it hides the bar before reporting the response or a
 * fixed error message.
 */
package com.rendarex.islamicfiqh.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.interfaces.AnswersPresenterListener;
import com.rendarex.islamicfiqh.interfaces.AnswersView;
import com.rendarex.islamicfiqh.model.Answer;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class AnswersPresenter implements AnswersPresenterListener {

    AnswersView view;

    public AnswersPresenter(AnswersView view) {
        this.view = view;
    }

    @Override
    public void getExamAnswers(String token, String langCode, Integer examId) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // token, language code and examId are forwarded unchanged. The map keys come from the
        // server's JSON object, and LinkedTreeMap keeps them in the order they were read.
        Single<Response<LinkedTreeMap<String, List<Answer>>>> listSingle = service.getExamAnswers(token, langCode, examId);

        DisposableSingleObserver<Response<LinkedTreeMap<String, List<Answer>>>> observer = new DisposableSingleObserver<Response<LinkedTreeMap<String, List<Answer>>>>() {
            @Override
            public void onSuccess(Response<LinkedTreeMap<String, List<Answer>>> response) {
                // A non-2xx status still lands here as a Response, so the view must check it
                // before trusting the body.
                view.hideProgressBar();
                view.onGetAnswersResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                view.displayError("Error in get answers");
            }
        };

        // subscribeOn moves the request to an IO thread, and observeOn returns the result to the
        // main thread before any view method is called.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
