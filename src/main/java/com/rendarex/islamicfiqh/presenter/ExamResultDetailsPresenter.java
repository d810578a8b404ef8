/*
 * Requests the result of one exam for a token and language code and passes the raw
 * ExamResultResponse to an ExamResultDetailsView. The call shows the progress bar and runs on the
 * IO scheduler. On the main thread it hides the bar before reporting the response or a fixed error
 * message.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.ExamResultDetailsPresenterListener;
import com.rendarex.islamicfiqh.interfaces.ExamResultDetailsView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.ExamResultResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Loads the details of one exam result, looked up by exam id.
 */
public class ExamResultDetailsPresenter implements ExamResultDetailsPresenterListener {

    ExamResultDetailsView view;

    public ExamResultDetailsPresenter(ExamResultDetailsView view) {
        this.view = view;
    }

    @Override
    public void getExamResultDetails(String token, String langCode, Integer examId) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // The service method called is getExamResult. examId picks the exam, and the reply is not
        // inspected here.
        Single<Response<ExamResultResponse>> listSingle = service.getExamResult(token, langCode, examId);

        DisposableSingleObserver<Response<ExamResultResponse>> observer = new DisposableSingleObserver<Response<ExamResultResponse>>() {
            @Override
            public void onSuccess(Response<ExamResultResponse> response) {
                view.hideProgressBar();
                // Responses with HTTP error statuses come here too, so the view must check
                // isSuccessful before using the body.
                view.onGetExamResultDetailsResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // Network or parsing failures end here; the exception is printed and the view gets
                // only the fixed text.
                view.displayError("Error in get exam result");
            }
        };

        // subscribeOn runs the request on an IO thread, and observeOn delivers both callbacks on
        // the main thread.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
