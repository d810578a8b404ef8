/*
 * Receives passed exams as a Retrofit Response of PassedExamsResponse, plus the base view
 * callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.PassedExamsResponse;

import retrofit2.Response;

public interface PassedExamsView extends BaseViewInterface {
    void onGetPassedExamsResponse(Response<PassedExamsResponse> response);
}
