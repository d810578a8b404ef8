/*
 * Receives items as a LinkedTreeMap of String to Object, which leaves the values untyped.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;

import retrofit2.Response;

public interface ItemsViewInterface extends BaseViewInterface {
    void onSuccess(Response<LinkedTreeMap<String, Object>> response);
}
