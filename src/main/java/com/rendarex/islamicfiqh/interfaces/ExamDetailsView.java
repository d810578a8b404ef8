/*
 * Receives a single exam as a Retrofit Response of Exam, plus the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.Exam;

import retrofit2.Response;

public interface ExamDetailsView extends BaseViewInterface {
    void onGetExamResponse(Response<Exam> response);
}
