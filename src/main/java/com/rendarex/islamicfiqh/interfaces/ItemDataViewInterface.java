/*
 * Receives one item as a Retrofit Response of a LinkedTreeMap from String keys to Item.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Item;

import retrofit2.Response;

public interface ItemDataViewInterface extends BaseViewInterface {
    void onSuccess(Response<LinkedTreeMap<String, Item>> response);
}
