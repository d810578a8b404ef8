/*
 * Turns the presenter's view callbacks into the listener calls the screens use. Each call builds a
 * fresh FavouritePresenter around an anonymous FavouriteViewInterface that captures the context
 * and listener. The result callbacks below call onProgress(false) before reporting onSuccess with
 * a localized message or onFailure with an error text.
 */
package com.rendarex.islamicfiqh.control;

import android.content.Context;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.interfaces.FavouriteViewInterface;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.presenter.FavouritePresenter;

import retrofit2.Response;

/**
 * Adds an item to, or removes it from, the user's favourites through FavouritePresenter, and
 * reports to the listener: onProgress(true) while the request runs, then onProgress(false) with
 * onSuccess or onFailure.
 */
public class FavouriteControl {

    /**
     * type goes to the presenter unchanged, and no presenter is kept between calls.
     */
    public static void addItemToFavourite(Context context, int itemId, String type, OnFavouriteButtonClickListener listener) {
        new FavouritePresenter(getFavouriteView(context, listener)).addToFavourite(context, itemId, type);
    }

    public static void removeItemFromFavourite(Context context, int itemId, String type, OnFavouriteButtonClickListener listener) {
        new FavouritePresenter(getFavouriteView(context, listener)).removeFromFavourite(context, itemId, type);
    }

    /**
     * The same bridge as the item details screen's, without its button repainting.
     */
    private static FavouriteViewInterface getFavouriteView(final Context context, final OnFavouriteButtonClickListener listener) {
        return new FavouriteViewInterface() {
            @Override
            public void showProgressBar() {
                listener.onProgress(true);
            }

            @Override
            public void hideProgressBar() {
                listener.onProgress(false);
            }

            // The presenter's error text is dropped, and the listener always gets the generic
            // server-error string.
            @Override
            public void displayError(String error) {
                listener.onProgress(false);
                listener.onFailure(context.getString(R.string.serverError));
            }

            @Override
            public void showToast(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAddToFavouriteSuccess(Response<Object> response) {
                try {
                    // Only HTTP 200 counts as success.
                    if (response.raw().code() == 200) {
                        listener.onProgress(false);
                        listener.onSuccess(context.getString(R.string.addedSuccessfully));
                    } else {
                        listener.onProgress(false);
                        listener.onFailure("Failed !");
                    }
                } catch (Exception e) {
                    // An exception here, for instance from a null response, is logged to
                    // Crashlytics and reported as the server error.
                    listener.onProgress(false);
                    listener.onFailure(context.getString(R.string.serverError));
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onRemoveFromFavouriteSuccess(Response<Object> response) {
                // An exception on this path is reported as "Failed !" and, unlike on the add path,
                // is not sent to Crashlytics.
                try {
                    if (response.raw().code() == 200) {
                        listener.onProgress(false);
                        listener.onSuccess(context.getString(R.string.removedSuccessfully));
                    }
                } catch (Exception e) {
                    listener.onProgress(false);
                    listener.onFailure("Failed !");
                }
            }

            // Favourite lists are not fetched through this bridge, so this callback ignores its
            // response.
            @Override
            public void onGetFavouritesSuccess(Response<LinkedTreeMap<String, Object>> response) {

            }
        };
    }
}
