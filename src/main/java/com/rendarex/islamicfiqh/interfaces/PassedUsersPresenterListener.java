package com.rendarex.islamicfiqh.interfaces;

public interface PassedUsersPresenterListener {
    /**
     * maxCount is a primitive int and cannot be null, unlike the boxed counts elsewhere.
     */
    void getPassedUsers(String locale, int maxCount);
}
