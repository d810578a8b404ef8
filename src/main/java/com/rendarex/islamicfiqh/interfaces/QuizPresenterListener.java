/*
 * Fetches or submits a quiz by quizId; a submission adds a String-to-String map of answers.
 */
package com.rendarex.islamicfiqh.interfaces;

import java.util.Map;

public interface QuizPresenterListener {
    void getQuiz(String authorizationToken, String languageCode, Integer quizId);
    void submitQuiz(String authorizationToken, String languageCode, Integer quizId, Map<String, String> answers);
}
