/*
 * Receives profile data and the lookup lists of countries, religions and languages; each list is
 * wrapped in a LinkedTreeMap from String keys to an ArrayList.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.model.Country;
import com.rendarex.islamicfiqh.model.Language;
import com.rendarex.islamicfiqh.model.Religion;
import com.rendarex.islamicfiqh.model.User;

import java.util.ArrayList;

import retrofit2.Response;

public interface ProfileViewInterface extends BaseViewInterface {
    void onProfileSuccess(Response<LinkedTreeMap<String, User>> response);
    /**
     * The edited profile arrives as a bare User, unlike onProfileSuccess, where the User sits
     * inside a LinkedTreeMap.
     */
    void onEditProfileSuccess(Response<User> response);
    void onGetCountriesSuccess(Response<LinkedTreeMap<String, ArrayList<Country>>> response);
    void onGetReligionsSuccess(Response<LinkedTreeMap<String, ArrayList<Religion>>> response);
    void onGetLanguagesSuccess(Response<LinkedTreeMap<String, ArrayList<Language>>> response);
}
