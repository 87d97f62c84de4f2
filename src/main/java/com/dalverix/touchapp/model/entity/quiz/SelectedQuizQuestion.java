/*
 * One answer record per question, built with setters and sent in the submit request;
 * questionAttendStatus can only be written, because there is no getter for it here.
 */
package com.dalverix.touchapp.model.entity.quiz;

import java.io.Serializable;

/**
 * The answer given to one quiz question, sent when the quiz is submitted.
 */
public class SelectedQuizQuestion implements Serializable {

    private int questionId;
    private int quizQuestionId;
    /**
     * questionOptionId is a primitive int, so an unanswered question keeps 0 rather than null,
     * unlike the nullable selectedOptionId on QuizQuestionOption.
     */
    private int questionOptionId;
    private String questionAttendStatus;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuizQuestionId() {
        return quizQuestionId;
    }

    public void setQuizQuestionId(int quizQuestionId) {
        this.quizQuestionId = quizQuestionId;
    }

    public int getQuestionOptionId() {
        return questionOptionId;
    }

    public void setQuestionOptionId(int questionOptionId) {
        this.questionOptionId = questionOptionId;
    }

    public void setQuestionAttendStatus(String questionAttendStatus) {
        this.questionAttendStatus = questionAttendStatus;
    }
}
