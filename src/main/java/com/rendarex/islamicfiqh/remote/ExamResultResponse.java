/*
 * Plain holder for one exam's result, with a private field and a get/set pair for each value and
 * no other logic. Until a setter runs, int fields read 0 and String and List fields read null. The
 * types are mixed: the exam's full degree is an int, while the earned degree and both percentages
 * are Strings, so comparing them needs parsing first.
 */
package com.rendarex.islamicfiqh.remote;

import com.rendarex.islamicfiqh.model.Badge;
import com.rendarex.islamicfiqh.model.Gift;

import java.util.List;

public class ExamResultResponse {
    private int id;
    private String title;
    private String level_title;
    private int exam_degree;
    /**
     * Text, unlike the int exam_degree above, so the two cannot be compared or subtracted
     * directly.
     */
    private String your_degree;
    /**
     * Both percentages are Strings; parse them before any numeric comparison.
     */
    private String success_percentage;
    private String your_percentage;
    private String grade;
    private int trying_number;
    private int next_exam;
    private String exam_date;
    /**
     * Null until setGifts is called. The getter returns this same list, so changes made through it
     * show here.
     */
    private List<Gift> gifts;
    private List<Badge> badges;
    private int question_count;
    private int total_points;
    /**
     * Kept as an int flag rather than a boolean; callers test its value directly.
     */
    private int is_successful;
    private String medium_thumb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLevel_title() {
        return level_title;
    }

    public void setLevel_title(String level_title) {
        this.level_title = level_title;
    }

    public int getExam_degree() {
        return exam_degree;
    }

    public void setExam_degree(int exam_degree) {
        this.exam_degree = exam_degree;
    }

    public String getYour_degree() {
        return your_degree;
    }

    public void setYour_degree(String your_degree) {
        this.your_degree = your_degree;
    }

    public String getSuccess_percentage() {
        return success_percentage;
    }

    public void setSuccess_percentage(String success_percentage) {
        this.success_percentage = success_percentage;
    }

    public String getYour_percentage() {
        return your_percentage;
    }

    public void setYour_percentage(String your_percentage) {
        this.your_percentage = your_percentage;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getTrying_number() {
        return trying_number;
    }

    public void setTrying_number(int trying_number) {
        this.trying_number = trying_number;
    }

    public int getNext_exam() {
        return next_exam;
    }

    public void setNext_exam(int next_exam) {
        this.next_exam = next_exam;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    /**
     * Stores the caller's list itself, without copying it, so later edits to that list change this
     * object.
     */
    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<Badge> badges) {
        this.badges = badges;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getTotal_points() {
        return total_points;
    }

    public void setTotal_points(int total_points) {
        this.total_points = total_points;
    }

    public int getIs_successful() {
        return is_successful;
    }

    public void setIs_successful(int is_successful) {
        this.is_successful = is_successful;
    }

    public String getMedium_thumb() {
        return medium_thumb;
    }

    public void setMedium_thumb(String medium_thumb) {
        this.medium_thumb = medium_thumb;
    }
}
