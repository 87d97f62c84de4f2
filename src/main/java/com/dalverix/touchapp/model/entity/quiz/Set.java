/*
 * Serializable group of quiz questions identified by setId, with a name, total marks as a double
 * and a question count.
 */
package com.dalverix.touchapp.model.entity.quiz;

import java.io.Serializable;
import java.util.List;

public class Set implements Serializable {

    private int setId;
    private List<QuizQuestionOption> questionIds;
    private String setName;
    private double totalMarks;
    private int totalNoOfQuestions;

    /**
     * The only constructor takes the id and the question list, and the list is stored by
     * reference. setName stays null and both totals stay 0 until their setters are called.
     */
    public Set(int setId, List<QuizQuestionOption> questionIds) {
        this.setId = setId;
        this.questionIds = questionIds;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public int getSetId() {
        return this.setId;
    }

    public List<QuizQuestionOption> getQuestionIds() {
        return this.questionIds;
    }

    public void setQuestionIds(List<QuizQuestionOption> questionIds) {
        this.questionIds = questionIds;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    public double getTotalMarks() {
        return totalMarks;
    }

    /**
     * Marks are a double here, while QuizQuestionSet and CreateQuizBasicDetail keep totalMarks as
     * an int. Casting between them truncates: 7.5 cast to int gives 7.
     */
    public void setTotalMarks(double totalMarks) {
        this.totalMarks = totalMarks;
    }

    public int getTotalNoOfQuestions() {
        return totalNoOfQuestions;
    }

    public void setTotalNoOfQuestions(int totalNoOfQuestions) {
        this.totalNoOfQuestions = totalNoOfQuestions;
    }
}
