package com.rendarex.islamicfiqh.interfaces;

public interface PassedUsersPresenterListener {
    /**
     * examId is a primitive int and cannot be null, unlike the boxed exam ids elsewhere.
     */
    void getPassedUsers(String locale, int examId);
}
