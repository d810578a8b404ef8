/*
 * Receives FAQ results as a Retrofit Response of a List, plus the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.FAQ;

import java.util.List;

import retrofit2.Response;

public interface AcademicRulesView extends BaseViewInterface {
    void onGetFAQSResponse(Response<List<FAQ>> response);
}
