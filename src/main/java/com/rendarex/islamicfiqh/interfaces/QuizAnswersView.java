/*
 * Receives quiz answers in the same shape as AnswersView: a LinkedTreeMap from String keys to
 * lists of Answer.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Answer;

import java.util.List;

import retrofit2.Response;

public interface QuizAnswersView extends BaseViewInterface {
    void onGetQuizAnswersResponse(Response<LinkedTreeMap<String, List<Answer>>> response);
}
