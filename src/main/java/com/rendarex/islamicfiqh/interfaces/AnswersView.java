/*
 * Receives exam answers as a Retrofit Response holding a Gson LinkedTreeMap from String keys to
 * lists of Answer.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Answer;

import java.util.List;

import retrofit2.Response;

public interface AnswersView extends BaseViewInterface {
    void onGetAnswersResponse(Response<LinkedTreeMap<String, List<Answer>>> response);
}
