/*
 * Requests one lesson by authorization token, language code and a boxed lessonId.
 */
package com.rendarex.islamicfiqh.interfaces;

public interface LessonPresenterListener {
    void getLesson(String authorizationToken, String languageCode, Integer lessonId);
}
