/*
 * Runs a text search through the ApiClientV2 service and returns the matching items to a
 * SearchView. search forwards maxCount, type, text, token and language code unchanged, runs on the
 * IO scheduler and handles the single reply on the main thread.
 */
package com.rendarex.islamicfiqh.presenter;

import com.rendarex.islamicfiqh.interfaces.SearchPresenterListener;
import com.rendarex.islamicfiqh.interfaces.SearchView;
import com.rendarex.islamicfiqh.model.SearchItem;
import com.rendarex.islamicfiqh.remote.ApiClientV2;
import com.rendarex.islamicfiqh.remote.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class SearchPresenter implements SearchPresenterListener {

    SearchView view;

    public SearchPresenter(SearchView searchView) {
        this.view = searchView;
    }

    @Override
    public void search(int maxCount, String type, String text, String authToken, String languageCode) {
        view.showProgressBar();

        ApiInterface apiService = ApiClientV2.getClient().create(ApiInterface.class);

        apiService.searchItems(maxCount, type, text, authToken, languageCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response<List<SearchItem>>>() {
                    @Override
                    public void onSuccess(Response<List<SearchItem>> listResponse) {
                        // Both outcomes hide the progress bar first. A successful call passes the
                        // full Response, so an empty list or an HTTP error status still lands
                        // here.
                        view.hideProgressBar();
                        view.onSearchResponse(listResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgressBar();
                        // Only a fixed message reaches the view, and the exception is printed.
                        view.displayError("Error in search");
                    }
                });

    }
}
