/*
 * Has two callbacks, for plain login success and social login success, and both receive a Retrofit
 * Response of a LinkedTreeMap from String to User.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.User;

import retrofit2.Response;

public interface LoginViewInterface extends BaseViewInterface {
    void onSuccess(Response<LinkedTreeMap<String, User>> response);
    void onSocialLoginSuccess(Response<LinkedTreeMap<String, User>> response);
}
