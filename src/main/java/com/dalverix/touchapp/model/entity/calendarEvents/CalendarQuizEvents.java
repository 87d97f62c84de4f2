/*
 * Holds one quiz as shown on a calendar: its id, title, description, type, start and end times,
 * duration, total marks, activation and submission status, creator, creation time, and two story
 * flags. Every property is a plain getter and setter pair with no validation and no derived
 * values. For example, the duration is stored as given and is not computed from the start and end
 * times. The class implements Serializable.
 */
package com.dalverix.touchapp.model.entity.calendarEvents;

import java.io.Serializable;

public class CalendarQuizEvents implements Serializable {
    /**
     * This is a boxed Integer, so the id can be null when unset. Assigning getQuizId() to an int
     * in that case throws a NullPointerException during unboxing.
     */
    private Integer quizId;
    private String quizTitle;
    private String quizDescription;
    private String quizType;
    /**
     * These are primitive longs, unlike the boxed fields, so they cannot be null. A start and end
     * that were never set both read 0.
     */
    private long quizStartDateTime;
    private long quizEndDateTime;
    private long quizDuration;
    /**
     * This is a Double rather than a double, so a quiz whose marks were never set reports null,
     * not 0.0.
     */
    private Double quizTotalMarks;
    private String quizActivationStatus;
    private Integer quizCreatedBy;
    private long quizCreatedOn;
    private String quizSubmissionStatus;
    /**
     * Both flags default to false and are set independently. Nothing here ties ownership to
     * publication.
     */
    private boolean storyPublished;
    private boolean storyOwner;


    public Integer getQuizId() {
        return quizId;
    }

    public void setQuizId(Integer quizId) {
        this.quizId = quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public String getQuizDescription() {
        return quizDescription;
    }

    public void setQuizDescription(String quizDescription) {
        this.quizDescription = quizDescription;
    }

    public String getQuizType() {
        return quizType;
    }

    public void setQuizType(String quizType) {
        this.quizType = quizType;
    }

    public long getQuizStartDateTime() {
        return quizStartDateTime;
    }

    public void setQuizStartDateTime(long quizStartDateTime) {
        this.quizStartDateTime = quizStartDateTime;
    }

    public long getQuizEndDateTime() {
        return quizEndDateTime;
    }

    public void setQuizEndDateTime(long quizEndDateTime) {
        this.quizEndDateTime = quizEndDateTime;
    }

    public long getQuizDuration() {
        return quizDuration;
    }

    public void setQuizDuration(long quizDuration) {
        this.quizDuration = quizDuration;
    }

    public Double getQuizTotalMarks() {
        return quizTotalMarks;
    }

    public void setQuizTotalMarks(Double quizTotalMarks) {
        this.quizTotalMarks = quizTotalMarks;
    }

    public String getQuizActivationStatus() {
        return quizActivationStatus;
    }

    public void setQuizActivationStatus(String quizActivationStatus) {
        this.quizActivationStatus = quizActivationStatus;
    }

    public Integer getQuizCreatedBy() {
        return quizCreatedBy;
    }

    public void setQuizCreatedBy(Integer quizCreatedBy) {
        this.quizCreatedBy = quizCreatedBy;
    }

    public long getQuizCreatedOn() {
        return quizCreatedOn;
    }

    public void setQuizCreatedOn(long quizCreatedOn) {
        this.quizCreatedOn = quizCreatedOn;
    }

    public String getQuizSubmissionStatus() {
        return quizSubmissionStatus;
    }

    public void setQuizSubmissionStatus(String quizSubmissionStatus) {
        this.quizSubmissionStatus = quizSubmissionStatus;
    }

    public boolean isStoryOwner() {
        return storyOwner;
    }

    public void setStoryOwner(boolean storyOwner) {
        this.storyOwner = storyOwner;
    }

    public boolean isStoryPublished() {
        return storyPublished;
    }

    public void setStoryPublished(boolean storyPublished) {
        this.storyPublished = storyPublished;
    }
}
