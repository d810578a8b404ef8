package com.rendarex.islamicfiqh.interfaces;

public interface GiftsPresenterListener {
    /**
     * type precedes locale, and page is a boxed Integer that can be passed as null.
     */
    void getMyGifts(String type, String locale, Integer page);
    void getClosedGifts(String type, String locale, Integer page);
}
