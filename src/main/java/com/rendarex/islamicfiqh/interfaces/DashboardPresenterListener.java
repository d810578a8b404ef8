package com.rendarex.islamicfiqh.interfaces;

public interface DashboardPresenterListener {
    /**
     * The order is token, then langCode. Both are Strings, so swapping them compiles silently.
     */
    void getDashboard(String token, String langCode);
}
