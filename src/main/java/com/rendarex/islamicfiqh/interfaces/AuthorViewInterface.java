/*
 * Receives author data as a Retrofit Response of a LinkedTreeMap from String keys to a single
 * Author.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Author;

import retrofit2.Response;

public interface AuthorViewInterface extends BaseViewInterface {
    void onSuccess(Response<LinkedTreeMap<String, Author>> response);
}
