/*
 * Receives search results as a Retrofit Response of a List of SearchItem.
 */
package com.rendarex.islamicfiqh.interfaces;

import com.rendarex.islamicfiqh.model.SearchItem;

import java.util.List;

import retrofit2.Response;

public interface SearchView extends BaseViewInterface {

    void onSearchResponse(Response<List<SearchItem>> response);

}
