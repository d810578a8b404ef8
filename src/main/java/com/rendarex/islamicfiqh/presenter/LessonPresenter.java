/*
 * Fetches one lesson for a view through the second API client and reports the result back.
 * getLesson shows the progress bar and runs the request on the IO scheduler. A single-shot
 * observer on the main thread then either hides the bar and passes the raw response to the view,
 * or prints the error, shows a fixed message and hides the bar.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.LessonPresenterListener;
import com.rendarex.islamicfiqh.interfaces.LessonView;
import com.rendarex.islamicfiqh.model.Lesson;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class LessonPresenter implements LessonPresenterListener {
    LessonView view;

    public LessonPresenter(LessonView view) {
        this.view = view;
    }

    @Override
    public void getLesson(String authorizationToken,String languageCode, Integer lessonId) {
        view.showProgressBar();
        ApiClientV2.getClient().
                create(ApiInterface.class).
                getLesson(authorizationToken,languageCode, lessonId).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<Response<Lesson>>() {
                    @Override
                    public void onSuccess(Response<Lesson> response) {
                        view.hideProgressBar();
                        view.onGetLessonResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.displayError("Error in get lesson");
                        view.hideProgressBar();
                    }
                });
    }
}
