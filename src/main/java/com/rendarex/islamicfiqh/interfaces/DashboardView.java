/*
 * Receives the dashboard as a Retrofit Response of Dashboard, plus the base view callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.Dashboard;

import retrofit2.Response;

public interface DashboardView  extends BaseViewInterface{
    void onGetDashboardResponse(Response<Dashboard> response);
}
