/*
 * A single untyped success callback that takes a Retrofit Response of Object.
 */
package com.rendarex.islamicfiqh.interfaces;

import retrofit2.Response;

public interface PasswordViewInterface extends BaseViewInterface {
    void onSuccess(Response<Object> response);
}
