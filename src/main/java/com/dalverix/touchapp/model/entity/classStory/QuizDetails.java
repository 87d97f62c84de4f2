/*
 * Carries one quiz for a class-story row. The id, title, epoch-millisecond start and end,
 * submission status and due flag are read-only, while the four display strings have setters.
 */
package com.dalverix.touchapp.model.entity.classStory;

import java.io.Serializable;

/**
 * The quiz part of a class story item. The display dates and times are filled in by the screen
 * from quizStartDateTime and quizEndDateTime (epoch milliseconds).
 */
public class QuizDetails implements Serializable {

    private int quizId;
    private String quizTitle;
    private long quizStartDateTime;
    private long quizEndDateTime;
    /**
     * startDate, startTime, endDate and endTime start null and change only through their setters,
     * unlike the long instants, which cannot be null and read 0 when unset.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    /**
     * quizSubmissionStatus is a free-form String and quizDueStatus a plain boolean that is false
     * when unset; neither has a setter.
     */
    private String quizSubmissionStatus;
    private boolean quizDueStatus;

    public int getQuizId() {
        return quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public long getQuizStartDateTime() {
        return quizStartDateTime;
    }

    public long getQuizEndDateTime() {
        return quizEndDateTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getQuizSubmissionStatus() {
        return quizSubmissionStatus;
    }

    public boolean isQuizDueStatus() {
        return quizDueStatus;
    }
}
