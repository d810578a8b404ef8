/*
 * Single callback that takes an int position when the bottom is reached.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface OnBottomReachedListener {
     void onBottomReached(int position);
}
