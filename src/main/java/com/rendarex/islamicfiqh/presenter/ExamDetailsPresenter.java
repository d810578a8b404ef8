/*
 * Loads a single exam by id for a token and language code and hands the raw response to an
 * ExamDetailsView. Each call shows the progress bar and runs the request on the IO scheduler. On
 * the main thread it hides the bar before passing on the response or a fixed error message.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.ExamDetailsPresenterListener;
import com.rendarex.islamicfiqh.interfaces.ExamDetailsView;
import com.rendarex.islamicfiqh.model.Exam;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ExamDetailsPresenter implements ExamDetailsPresenterListener {

    ExamDetailsView view;

    public ExamDetailsPresenter(ExamDetailsView view) {
        this.view = view;
    }

    @Override
    public void getExam(String token, String langCode, Integer examId) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // examId is forwarded unchanged, including null; the presenter does not validate it.
        Single<Response<Exam>> listSingle = service.getExam(token, langCode, examId);

        DisposableSingleObserver<Response<Exam>> observer = new DisposableSingleObserver<Response<Exam>>() {
            @Override
            public void onSuccess(Response<Exam> response) {
                // HTTP error statuses reach this callback as a Response, so onGetExamResponse must
                // check the status before using the body.
                view.hideProgressBar();
                view.onGetExamResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                view.displayError("Error in get exam");
            }
        };

        // The request runs on an IO thread and the result is observed on the main thread, so the
        // view can update the UI directly.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
