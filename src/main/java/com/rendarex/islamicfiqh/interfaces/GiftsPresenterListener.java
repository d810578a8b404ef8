package com.rendarex.islamicfiqh.interfaces;

public interface GiftsPresenterListener {
    /**
     * token precedes langCode, and maxCount is a boxed Integer that can be passed as null.
     */
    void getMyGifts(String token, String langCode, Integer maxCount);
    void getClosedGifts(String token, String langCode, Integer maxCount);
}
