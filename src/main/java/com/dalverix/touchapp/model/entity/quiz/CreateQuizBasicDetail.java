/*
 * Data-binding-observable, serializable holder for a quiz's basic details: title, description,
 * dates as both strings and long values, question-set id, ownership, totals, duration, submission
 * status and due status. Every String setter trims its argument, so stored text never carries edge
 * whitespace, and a null argument throws NullPointerException. The int, long and boolean setters
 * store values as given. None of the setters calls notifyPropertyChanged.
 */
package com.dalverix.touchapp.model.entity.quiz;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class CreateQuizBasicDetail extends BaseObservable implements Serializable {

    private int id;
    private String title;
    private String startDate;
    private String endDate;
    private String description;
    /**
     * startDateTime and endDateTime are kept separately from the startDate and endDate strings. No
     * setter keeps the two forms in step, so callers must set both themselves.
     */
    private long startDateTime;
    private long endDateTime;
    private int questionSetId;
    private boolean quizOwner;
    private int totalQuestions;
    private String setName;
    /**
     * Starts as "NORMAL" and keeps that value until setType is called; the default constructor
     * does not touch it.
     */
    private String type = "NORMAL";
    private String duration;
    private String quizSubmissionStatus;
    private int totalMarks;
    private boolean dueStatus;
    private String endTime;
    private String startTime;
    private String quizScheduleStartDate;
    private String quizScheduleEndDate;

    /**
     * Sets setName to "set", so a fresh detail has a set name before setSetName is called.
     * quizOwner and dueStatus are set to false, which is already their default as boolean fields.
     * The other strings stay null and the numbers stay 0.
     */
    public CreateQuizBasicDetail() {
        this.setName = "set";
        this.quizOwner = false;
        this.dueStatus = false;
    }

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
        // Trims, so "  Maths Quiz " becomes "Maths Quiz". The getter returns the trimmed value,
        // not the caller's original string.
        this.title = title.trim();
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate.trim();
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate.trim();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description.trim();
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public int getQuestionSetId() {
        return questionSetId;
    }

    public void setQuestionSetId(int questionSetId) {
        this.questionSetId = questionSetId;
    }

    public boolean isQuizOwner() {
        return quizOwner;
    }

    public void setQuizOwner(boolean quizOwner) {
        this.quizOwner = quizOwner;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        // Trimming replaces the "set" default from the constructor. Passing null throws instead of
        // clearing the name back to null.
        this.setName = setName.trim();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Replaces the "NORMAL" default with the trimmed value. Null throws, so this setter cannot
        // set the field back to null.
        this.type = type.trim();
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration.trim();
    }

    public String getQuizSubmissionStatus() {
        return quizSubmissionStatus;
    }

    public void setQuizSubmissionStatus(String quizSubmissionStatus) {
        this.quizSubmissionStatus = quizSubmissionStatus.trim();
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public boolean isDueStatus() {
        return dueStatus;
    }

    public void setDueStatus(boolean dueStatus) {
        this.dueStatus = dueStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime.trim();
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime.trim();
    }

    public String getQuizScheduleStartDate() {
        return quizScheduleStartDate;
    }

    public void setQuizScheduleStartDate(String quizScheduleStartDate) {
        this.quizScheduleStartDate = quizScheduleStartDate.trim();
    }

    public String getQuizScheduleEndDate() {
        return quizScheduleEndDate;
    }

    public void setQuizScheduleEndDate(String quizScheduleEndDate) {
        this.quizScheduleEndDate = quizScheduleEndDate.trim();
    }
}
