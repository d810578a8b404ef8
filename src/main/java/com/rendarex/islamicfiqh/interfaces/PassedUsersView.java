/*
 * Receives passed users as a Retrofit Response of a List of PassedUser, plus the base view
 * callbacks.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.PassedUser;

import java.util.List;

import retrofit2.Response;

public interface PassedUsersView extends BaseViewInterface {
    void onGetPassedUsersResponse(Response<List<PassedUser>> response);
}
