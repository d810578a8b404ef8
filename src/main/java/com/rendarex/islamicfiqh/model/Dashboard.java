/*
 * Collects a progress summary in one place: counts of levels, lessons, gifts and badges, three
 * percentage values, a certificate string, the current and next Level, and a list of Exam entries.
 * It declares no constructor, so every count and percentage starts at 0 and every reference at
 * null until its setter runs. Nothing here derives one value from another: each percentage is
 * stored as given, independent of the counts beside it.
 */
package com.rendarex.islamicfiqh.model;

import java.util.List;

public class Dashboard {
    private int allLevelsCount;
    /**
     * Nothing ties this to allLevelsCount, so a caller can set a finished count larger than the
     * total. The same holds for each seen/all and user/all pair below.
     */
    private int finishedLevelsCount;
    private int allLessonsCount;
    private int seenLessonsCount;
    private int allGiftsCount;
    private int userGifts;
    private int allBadgesCount;
    private int userBadges;
    /**
     * These percentages are whole-number ints, so a share such as 2 of 3 badges can only be held
     * as 66 or 67, depending on how the caller rounds before setting it.
     */
    private int badgesPercentages;
    private int giftsPercentages;
    private int successPercentage;
    private String certificate;
    /**
     * Both level references start null and stay null unless set, so readers should check them
     * before use.
     */
    private Level nextLevel;
    private Level currentLevel;
    private List<Exam> exams;


    public int getAllLevelsCount() {
        return allLevelsCount;
    }

    public void setAllLevelsCount(int allLevelsCount) {
        this.allLevelsCount = allLevelsCount;
    }

    public int getFinishedLevelsCount() {
        return finishedLevelsCount;
    }

    public void setFinishedLevelsCount(int finishedLevelsCount) {
        this.finishedLevelsCount = finishedLevelsCount;
    }

    public int getAllLessonsCount() {
        return allLessonsCount;
    }

    public void setAllLessonsCount(int allLessonsCount) {
        this.allLessonsCount = allLessonsCount;
    }

    public int getSeenLessonsCount() {
        return seenLessonsCount;
    }

    public void setSeenLessonsCount(int seenLessonsCount) {
        this.seenLessonsCount = seenLessonsCount;
    }

    public int getAllGiftsCount() {
        return allGiftsCount;
    }

    public void setAllGiftsCount(int allGiftsCount) {
        this.allGiftsCount = allGiftsCount;
    }

    public int getUserGifts() {
        return userGifts;
    }

    public void setUserGifts(int userGifts) {
        this.userGifts = userGifts;
    }

    public int getAllBadgesCount() {
        return allBadgesCount;
    }

    public void setAllBadgesCount(int allBadgesCount) {
        this.allBadgesCount = allBadgesCount;
    }

    public int getUserBadges() {
        return userBadges;
    }

    public void setUserBadges(int userBadges) {
        this.userBadges = userBadges;
    }

    public int getBadgesPercentages() {
        return badgesPercentages;
    }

    public void setBadgesPercentages(int badgesPercentages) {
        this.badgesPercentages = badgesPercentages;
    }

    public int getGiftsPercentages() {
        return giftsPercentages;
    }

    public void setGiftsPercentages(int giftsPercentages) {
        this.giftsPercentages = giftsPercentages;
    }

    public int getSuccessPercentage() {
        return successPercentage;
    }

    public void setSuccessPercentage(int successPercentage) {
        this.successPercentage = successPercentage;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public Level getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(Level nextLevel) {
        this.nextLevel = nextLevel;
    }

    public Level getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(Level currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * Returns the stored list, which is null until setExams is called.
     */
    public List<Exam> getExams() {
        return exams;
    }

    public void setExams(List<Exam> exams) {
        this.exams = exams;
    }
}
