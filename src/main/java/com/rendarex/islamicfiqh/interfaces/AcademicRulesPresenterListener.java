/*
 * Requests FAQ data with only a locale String and no authorization token.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface AcademicRulesPresenterListener {
    void getFAQS(String locale);
}
