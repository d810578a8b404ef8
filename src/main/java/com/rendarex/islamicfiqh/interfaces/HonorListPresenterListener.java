package com.rendarex.islamicfiqh.interfaces;

public interface HonorListPresenterListener {
    /**
     * Unlike the paged list presenters, this takes no page argument, only a locale.
     */
    void getHonorList(String locale);
}
