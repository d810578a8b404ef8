package com.rendarex.islamicfiqh.model;

/**
 * An exam's "tf_question" object, which holds the true/false questions under "data", as
 * MCQQuestions does for the multiple-choice ones.
 */
public class TFQuestions extends MCQQuestions {
}
