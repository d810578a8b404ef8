/*
 * Declares a presenter class with no fields, methods or supertypes beyond Object.
 */
package com.rendarex.islamicfiqh.presenter;

public class ResultDetailsPresenter {
}
