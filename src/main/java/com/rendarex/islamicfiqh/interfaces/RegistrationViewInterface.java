/*
 * Receives the registration result as a Retrofit Response of AuthResponse.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.remote.AuthResponse;

import retrofit2.Response;

public interface RegistrationViewInterface extends BaseViewInterface {
    void onSuccess(Response<AuthResponse> response);
}
