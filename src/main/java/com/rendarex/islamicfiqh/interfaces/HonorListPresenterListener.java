package com.rendarex.islamicfiqh.interfaces;

public interface HonorListPresenterListener {
    /**
     * Unlike the other list presenters, this takes no count argument, only a locale.
     */
    void getHonorList(String locale);
}
