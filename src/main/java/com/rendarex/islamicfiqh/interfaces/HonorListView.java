/*
 * Receives the honor list as a Retrofit Response of a List of HonorListResponse.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.HonorListResponse;

import java.util.List;

import retrofit2.Response;

public interface HonorListView extends BaseViewInterface {
    void onHonorListResponse(Response<List<HonorListResponse>> response);
}
