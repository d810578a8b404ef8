/*
 * Receives exams as a Retrofit Response of a List of Exam, plus the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.Exam;

import java.util.List;

import retrofit2.Response;

public interface TestYourKnowledgeView extends BaseViewInterface {
    void onGetExamsResponse(Response<List<Exam>> response);
}
