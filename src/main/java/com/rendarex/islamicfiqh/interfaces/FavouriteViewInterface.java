/*
 * The favourites list arrives as a LinkedTreeMap of String to Object, while add and remove results
 * come as an untyped Response of Object.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;

import retrofit2.Response;

public interface FavouriteViewInterface extends BaseViewInterface {
    void onGetFavouritesSuccess(Response<LinkedTreeMap<String, Object>> response);
    void onAddToFavouriteSuccess(Response<Object> response);
    void onRemoveFromFavouriteSuccess(Response<Object> response);
}
