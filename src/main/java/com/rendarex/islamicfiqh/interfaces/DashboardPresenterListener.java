package com.rendarex.islamicfiqh.interfaces;

public interface DashboardPresenterListener {
    /**
     * The order is type, then locale. Both are Strings, so swapping them compiles silently.
     */
    void getDashboard(String type, String locale);
}
