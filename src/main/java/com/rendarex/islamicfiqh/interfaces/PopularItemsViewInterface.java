/*
 * Receives popular items as a LinkedTreeMap from String keys to ArrayLists of Item, wrapped in a
 * Retrofit Response.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Item;

import java.util.ArrayList;

import retrofit2.Response;

public interface PopularItemsViewInterface extends BaseViewInterface {
    void onSuccess(Response<LinkedTreeMap<String, ArrayList<Item>>> response);
}
