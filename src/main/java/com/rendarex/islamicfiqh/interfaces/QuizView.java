/*
 * The quiz arrives in a LinkedTreeMap from String to Quiz, and the submission result reuses
 * SubmitExamResponse, the same type ExamView receives.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Quiz;
import com.rendarex.islamicfiqh.remote.SubmitExamResponse;

import retrofit2.Response;

public interface QuizView extends BaseViewInterface {
    void onGetQuizResponse(Response<LinkedTreeMap<String, Quiz>> response);
    void onSubmitQuizResponse(Response<SubmitExamResponse> response);
}
