/*
 * Receives my and closed gift results, each as a Retrofit Response of GiftsResponse, with the base
 * view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.GiftsResponse;

import retrofit2.Response;

public interface GiftsView extends BaseViewInterface {
    void onGetMyGiftsResponse(Response<GiftsResponse> response);
    void onGetClosedGiftsResponse(Response<GiftsResponse> response);
}
