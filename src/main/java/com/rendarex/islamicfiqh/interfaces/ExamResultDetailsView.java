/*
 * Receives exam result details as a Retrofit Response of ExamResultResponse, beside the base view
 * callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.ExamResultResponse;

import retrofit2.Response;

public interface ExamResultDetailsView extends BaseViewInterface {
    void onGetExamResultDetailsResponse(Response<ExamResultResponse> response);
}
