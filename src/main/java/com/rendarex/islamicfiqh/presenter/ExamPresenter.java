/*
 * Drives an exam attempt against the server: startExam requests the start for an exam id, and
 * submitExam sends the user's answers with an end time. Each method shows the progress bar and
 * runs its request on the IO scheduler. On the main thread it hides the bar, then passes the raw
 * response to its own ExamView callback or shows a fixed error message. The presenter holds only
 * the view and enforces no order, so nothing here stops submitExam being called without startExam,
 * or more than once.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.ExamPresenterListener;
import com.rendarex.islamicfiqh.interfaces.ExamView;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;
import com.rendarex.islamicfiqh.remote.StartExamResponse;
import com.rendarex.islamicfiqh.remote.SubmitExamResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.Response;

public class ExamPresenter implements ExamPresenterListener {

    ExamView view;

    public ExamPresenter(ExamView view) {
        this.view = view;
    }

    @Override
    public void startExam(String token, String langCode, Integer examId) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // Each method builds its own service proxy from ApiClientV2 rather than sharing one across
        // calls.
        Single<Response<StartExamResponse>> listSingle = service.startExam(token, langCode, examId);

        DisposableSingleObserver<Response<StartExamResponse>> observer = new DisposableSingleObserver<Response<StartExamResponse>>() {
            @Override
            public void onSuccess(Response<StartExamResponse> response) {
                view.hideProgressBar();
                // The StartExamResponse is passed on unread, and the presenter keeps no exam
                // state, so the caller must supply examId to submitExam.
                view.onStartExamResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // Only failures without an HTTP response reach this point; the view learns the
                // start failed but gets no detail from the exception.
                view.displayError("Error in start exam");
            }
        };

        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * answers maps string keys to string values; their format is set by the view and the server,
     * and nothing here builds or reads them.
     */
    @Override
    public void submitExam(String token, String langCode, Integer examId, Map<String, String> answers, Integer timeEnded) {
        view.showProgressBar();

        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        // answers and timeEnded are passed through as given, with no checks here.
        Single<Response<SubmitExamResponse>> listSingle = service.submitExam(token, langCode, examId, answers, timeEnded);

        DisposableSingleObserver<Response<SubmitExamResponse>> observer = new DisposableSingleObserver<Response<SubmitExamResponse>>() {
            @Override
            public void onSuccess(Response<SubmitExamResponse> response) {
                // A non-2xx status still arrives here as a Response, so onSubmitExamResponse must
                // check it. Only network or parsing failures go to onError.
                view.hideProgressBar();
                view.onSubmitExamResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // Nothing is retried or kept here on failure; the caller still holds the answers
                // map it passed in and can submit again.
                view.displayError("Error in submit exam");
            }
        };

        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

}
