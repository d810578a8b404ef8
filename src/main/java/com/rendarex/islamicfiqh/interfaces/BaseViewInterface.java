/*
 * Progress, toast and error callbacks that most view interfaces here extend.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface BaseViewInterface {
    void showProgressBar();
    void hideProgressBar();
    void showToast(String message);
    void displayError(String error);
}
