/*
 * Reports progress as a boolean, plus success or failure messages as Strings.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface OnFavouriteButtonClickListener {
    void onProgress(boolean show);
    void onSuccess(String message);
    void onFailure(String error);
}
