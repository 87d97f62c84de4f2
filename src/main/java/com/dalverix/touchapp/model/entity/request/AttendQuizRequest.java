/*
 * Serializable request for attending a quiz: the user's role detail id, the quiz id, total and
 * remaining duration strings, and the list of selected questions.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.quiz.SelectedQuizQuestion;

import java.io.Serializable;
import java.util.List;

public class AttendQuizRequest implements Serializable {

    private int uerRoleDetailId;
    private int quizId;
    /**
     * Both durations are strings stored unparsed, so their format is up to the caller.
     */
    private String quizTotalDuration;
    private String quizSubmissionLeftDuration;
    /**
     * Null until set; the setter keeps the list reference it is given.
     */
    private List<SelectedQuizQuestion> questionList;

    public int getUerRoleDetailId() {
        return uerRoleDetailId;
    }

    public void setUerRoleDetailId(int uerRoleDetailId) {
        this.uerRoleDetailId = uerRoleDetailId;
    }

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getQuizTotalDuration() {
        return quizTotalDuration;
    }

    public void setQuizTotalDuration(String quizTotalDuration) {
        this.quizTotalDuration = quizTotalDuration;
    }

    public String getQuizSubmissionLeftDuration() {
        return quizSubmissionLeftDuration;
    }

    public void setQuizSubmissionLeftDuration(String quizSubmissionLeftDuration) {
        this.quizSubmissionLeftDuration = quizSubmissionLeftDuration;
    }


    public List<SelectedQuizQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<SelectedQuizQuestion> questionList) {
        this.questionList = questionList;
    }
}
