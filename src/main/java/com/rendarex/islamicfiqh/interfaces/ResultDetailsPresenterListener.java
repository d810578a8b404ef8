/*
 * Declares no methods, so it requires nothing of implementers.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface ResultDetailsPresenterListener {

}
