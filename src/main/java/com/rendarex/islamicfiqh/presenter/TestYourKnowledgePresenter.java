/*
 * Loads the exam list for a view. getExams shows the progress indicator and calls the exams
 * endpoint through the shared v2 Retrofit client. It then hands the view either the response or a
 * fixed error text, hiding the indicator in both cases.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.TestYourKnowledgePresenterListener;
import com.rendarex.islamicfiqh.interfaces.TestYourKnowledgeView;
import com.rendarex.islamicfiqh.model.Exam;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class TestYourKnowledgePresenter implements TestYourKnowledgePresenterListener {
    TestYourKnowledgeView view;

    public TestYourKnowledgePresenter(TestYourKnowledgeView view) {
        this.view = view;
    }

    @Override
    public void getExams(String authToken, String lang, int maxCount) {
        view.showProgressBar();
        final ApiInterface apiInterface = ApiClientV2.getClient().create(ApiInterface.class);
        // The request runs on the io scheduler, and callbacks are delivered on the Android main
        // thread so the view methods below can touch the UI.
        apiInterface.getExams(authToken, lang, maxCount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<List<Exam>>>() {
                    @Override
                    public void onSuccess(Response<List<Exam>> result) {
                        view.hideProgressBar();
                        // Because the payload is wrapped in Response, HTTP error statuses also
                        // arrive here, and the view has to check the status itself. onError sees
                        // only network or parsing failures.
                        view.onGetExamsResponse(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideProgressBar();
                        view.displayError("Error in get exams");
                    }
                });
    }
}
