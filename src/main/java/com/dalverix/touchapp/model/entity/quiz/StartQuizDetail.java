/*
 * Serializable snapshot of a quiz attempt: id, title, total and remaining duration as strings,
 * counts of correct, incorrect and skipped answers, the question list, and total and obtained
 * marks as doubles. All setters store values as given, with no checks. The counts and marks are
 * whatever the caller supplies and are not recomputed from questionList.
 */
package com.dalverix.touchapp.model.entity.quiz;

import java.io.Serializable;
import java.util.List;

public class StartQuizDetail implements Serializable {

    private int id;
    /**
     * Both durations are plain strings and are not parsed here, so their format is set by whoever
     * fills them.
     */
    private String timeDuration;
    private String leftDuration;
    private String title;
    /**
     * The three answer counters are independent ints, and nothing makes them add up to the size of
     * questionList. For example, 5 correct, 2 incorrect and 1 skipped with a 10-item list are
     * stored as given.
     */
    private int totalCorrectAnswers;
    private int totalInCorrectAnswers;
    private int totalSkippedQuestions;
    private List<QuizQuestionOption> questionList;
    /**
     * Marks are doubles, so a fractional result such as 7.5 out of 10 is kept as passed in.
     */
    private double quizTotalMarks;
    private double quizObtainedMarks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getLeftDuration() {
        return leftDuration;
    }

    public void setLeftDuration(String leftDuration) {
        this.leftDuration = leftDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalCorrectAnswers() {
        return totalCorrectAnswers;
    }

    public void setTotalCorrectAnswers(int totalCorrectAnswers) {
        this.totalCorrectAnswers = totalCorrectAnswers;
    }

    public int getTotalInCorrectAnswers() {
        return totalInCorrectAnswers;
    }

    public void setTotalInCorrectAnswers(int totalInCorrectAnswers) {
        this.totalInCorrectAnswers = totalInCorrectAnswers;
    }

    public int getTotalSkippedQuestions() {
        return totalSkippedQuestions;
    }

    public void setTotalSkippedQuestions(int totalSkippedQuestions) {
        this.totalSkippedQuestions = totalSkippedQuestions;
    }

    public List<QuizQuestionOption> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuizQuestionOption> questionList) {
        this.questionList = questionList;
    }

    public double getQuizTotalMarks() {
        return quizTotalMarks;
    }

    public void setQuizTotalMarks(double quizTotalMarks) {
        this.quizTotalMarks = quizTotalMarks;
    }

    public double getQuizObtainedMarks() {
        return quizObtainedMarks;
    }

    public void setQuizObtainedMarks(double quizObtainedMarks) {
        this.quizObtainedMarks = quizObtainedMarks;
    }
}
