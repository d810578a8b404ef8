/*
 * Receives two badge results, my and closed, each as a Retrofit Response of BadgesResponse, beside
 * the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.BadgesResponse;

import retrofit2.Response;

public interface BadgesView extends BaseViewInterface {
    void onGetMyBadgesResponse(Response<BadgesResponse> response);
    void onGetClosedBadgesResponse(Response<BadgesResponse> response);
}
