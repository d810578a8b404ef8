/*
 * Receives quiz result details as a Retrofit Response of QuizResult.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.QuizResult;

import retrofit2.Response;

public interface QuizResultDetailsView extends BaseViewInterface {
    void onGetQuizResultDetailsResponse(Response<QuizResult> response);
}
