package com.rendarex.islamicfiqh.interfaces;

public interface LessonPresenterListener {
    /**
     * lessonId is a boxed Integer, so a null id compiles here.
     */
    void getLesson(String locale, String q, Integer lessonId);
}
