/*
 * Receives one level as a Retrofit Response of Level.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.Level;

import retrofit2.Response;

public interface LevelView extends BaseViewInterface {
    void onGetLevelResponse(Response<Level> response);
}
