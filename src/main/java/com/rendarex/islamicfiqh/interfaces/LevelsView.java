/*
 * Receives levels as a Retrofit Response of a List of Level, plus the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.Level;

import java.util.List;

import retrofit2.Response;

public interface LevelsView extends BaseViewInterface {
    void onGetLevelsResponse(Response<List<Level>> response);
}
