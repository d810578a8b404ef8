/*
 * Receives a single lesson as a Retrofit Response of Lesson, plus the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.Lesson;

import retrofit2.Response;

public interface LessonView extends BaseViewInterface {
    void onGetLessonResponse(Response<Lesson> response);
}
