/*
 * Receives the quiz list as a Retrofit Response of QuizzesResponse.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.QuizzesResponse;

import retrofit2.Response;

public interface QuizzesView extends BaseViewInterface {
    void onGetQuizzesResponse(Response<QuizzesResponse> response);
}
