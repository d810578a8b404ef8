/*
 * Receives the two exam stages, start and submit, each with its own Retrofit Response type:
 * StartExamResponse and SubmitExamResponse.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.StartExamResponse;
import com.rendarex.islamicfiqh.remote.SubmitExamResponse;

import retrofit2.Response;

public interface ExamView extends BaseViewInterface {
    void onStartExamResponse(Response<StartExamResponse> response);
    void onSubmitExamResponse(Response<SubmitExamResponse> response);

}
