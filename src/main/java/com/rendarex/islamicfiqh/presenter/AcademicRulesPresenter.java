/*
 * Fetches the FAQ list for a language code and hands the raw HTTP response to an
 * AcademicRulesView. Each getFAQS call shows the progress bar and runs one request off the main
 * thread. Back on the main thread it hides the bar, then reports either the response or a fixed
 * error message.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.AcademicRulesPresenterListener;
import com.rendarex.islamicfiqh.interfaces.AcademicRulesView;
import com.rendarex.islamicfiqh.model.FAQ;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class AcademicRulesPresenter implements AcademicRulesPresenterListener {

    /**
     * Set once in the constructor and used by both observer callbacks; nothing in this class
     * replaces or clears it.
     */
    AcademicRulesView view;

    public AcademicRulesPresenter(AcademicRulesView view) {
        this.view = view;
    }

    @Override
    public void getFAQS(String langCode) {
        view.showProgressBar();

        // A new service proxy is built from ApiClientV2's client on every call, and this request
        // sends no token.
        ApiInterface service = ApiClientV2.getClient().create(ApiInterface.class);
        Single<Response<List<FAQ>>> listSingle = service.getFAQS(langCode);

        DisposableSingleObserver<Response<List<FAQ>>> observer = new DisposableSingleObserver<Response<List<FAQ>>>() {
            @Override
            public void onSuccess(Response<List<FAQ>> response) {
                // The result type is Response, so HTTP error statuses arrive here rather than in
                // onError, and the view must check the status itself.
                view.hideProgressBar();
                view.onGetFAQSResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideProgressBar();
                // Only failures without an HTTP response, such as network or parsing errors, reach
                // this point; the view gets a fixed text, not the exception.
                view.displayError("Error in get academic rules");
            }
        };

        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
