/*
 * Describes one exam as Gson fills it. Each field carries a @SerializedName key, so renaming a
 * Java field does not change which key it reads, but changing the annotation does. Besides counts,
 * scores, date strings and two thumbnail strings, it nests an ExamTime, an MCQQuestions and a
 * TFQuestions object under their own keys. The class has only the implicit no-argument
 * constructor, so absent keys leave ints at 0 and references at null.
 */
package com.rendarex.islamicfiqh.model;

import com.google.gson.annotations.SerializedName;

public class Exam {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * Dates here are plain Strings, so their format is whatever the source sends. No parsing
     * happens in this class.
     */
    @SerializedName("last_try_date")
    private String last_try_date;
    @SerializedName("description")
    private String description;
    @SerializedName("exam_date")
    private String exam_date;
    /**
     * Stored as a bare int, with no unit recorded in this class.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("level_id")
    private int level_id;
    @SerializedName("mcq_questions_count")
    private int mcq_questions_count;
    @SerializedName("tf_questions_count")
    private int tf_questions_count;
    /**
     * The key is "question_count" without an s, unlike the field name and the two other count
     * keys. The JSON must use that exact spelling for this count to be filled.
     */
    @SerializedName("question_count")
    private int questions_count;
    @SerializedName("points")
    private int points;
    @SerializedName("success_percentage")
    private int success_percentage;
    /**
     * The two thumbnail fields read two different keys, "medium_thumbnail" and "medium_thumb".
     * Each is filled only from its own key, and nothing copies one into the other.
     */
    @SerializedName("medium_thumbnail")
    private String medium_thumbnail;
    @SerializedName("medium_thumb")
    private String medium_thumb;
    /**
     * An int, not a boolean, so the numeric value arrives as is and callers decide what each
     * number means.
     */
    @SerializedName("available")
    private int available;
    @SerializedName("exam_time")
    private ExamTime examTime;
    @SerializedName("mcq_questions")
    private MCQQuestions mcqQuestions;
    /**
     * Read from the singular key "tf_question", while its multiple-choice counterpart uses the
     * plural "mcq_questions".
     */
    @SerializedName("tf_question")
    private TFQuestions tfQuestions;
    @SerializedName("brief")
    private String brief;
    @SerializedName("available_on")
    private String available_on;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getMcq_questions_count() {
        return mcq_questions_count;
    }

    public void setMcq_questions_count(int mcq_questions_count) {
        this.mcq_questions_count = mcq_questions_count;
    }

    public int getTf_questions_count() {
        return tf_questions_count;
    }

    public void setTf_questions_count(int tf_questions_count) {
        this.tf_questions_count = tf_questions_count;
    }

    public int getQuestions_count() {
        return questions_count;
    }

    public void setQuestions_count(int questions_count) {
        this.questions_count = questions_count;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getSuccess_percentage() {
        return success_percentage;
    }

    public void setSuccess_percentage(int success_percentage) {
        this.success_percentage = success_percentage;
    }

    public String getMedium_thumbnail() {
        return medium_thumbnail;
    }

    public void setMedium_thumbnail(String medium_thumbnail) {
        this.medium_thumbnail = medium_thumbnail;
    }

    public int getAvailable() {
        return available;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public ExamTime getExamTime() {
        return examTime;
    }

    public void setExamTime(ExamTime examTime) {
        this.examTime = examTime;
    }

    public MCQQuestions getMcqQuestions() {
        return mcqQuestions;
    }

    public void setMcqQuestions(MCQQuestions mcqQuestions) {
        this.mcqQuestions = mcqQuestions;
    }

    public TFQuestions getTfQuestions() {
        return tfQuestions;
    }

    public void setTfQuestions(TFQuestions tfQuestions) {
        this.tfQuestions = tfQuestions;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAvailable_on() {
        return available_on;
    }

    public void setAvailable_on(String available_on) {
        this.available_on = available_on;
    }

    public String getLast_try_date() {
        return last_try_date;
    }

    public void setLast_try_date(String last_try_date) {
        this.last_try_date = last_try_date;
    }

    /**
     * Getter for the short-key thumbnail. It is independent of getMedium_thumbnail and may be null
     * when only the other key was present.
     */
    public String getMedium_thumb() {
        return medium_thumb;
    }

    public void setMedium_thumb(String medium_thumb) {
        this.medium_thumb = medium_thumb;
    }

}
