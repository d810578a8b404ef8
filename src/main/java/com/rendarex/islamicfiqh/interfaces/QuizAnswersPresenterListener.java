/*
 * Requests the answers for one quiz by token, language code and a boxed quizId.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface QuizAnswersPresenterListener {
    void getQuizAnswers(String authToken, String languageCode, Integer quizId);
}
