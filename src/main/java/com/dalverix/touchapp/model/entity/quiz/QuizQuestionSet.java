/*
 * Response payload describing one quiz question set: its id, name, tags, activation status,
 * organization id, question count, total marks and list of questions, plus a selectQuizSet
 * boolean. It extends BaseResponse for the shared response fields and is serializable. Setters
 * store values as given, with no trimming or checks, unlike the trimming setters of
 * CreateQuizBasicDetail.
 */
package com.dalverix.touchapp.model.entity.quiz;

import com.dalverix.touchapp.model.entity.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class QuizQuestionSet extends BaseResponse implements Serializable {

    private int questionSetId;
    private String questionSetName;
    private String questionSetTags;
    private String questionSetActivationStatus;
    private int organizationId;
    /**
     * totalNoOfQuestions and totalMarks are stored separately from questionList. Nothing here
     * recounts them when the list changes, so a caller that edits the list must update them too.
     */
    private int totalNoOfQuestions;
    private int totalMarks;
    /**
     * Defaults to false. Its setter has no side effects, so toggling it changes nothing else in
     * the object.
     */
    private boolean selectQuizSet;
    /**
     * Null until set; the setter stores the reference it is given.
     */
    private List<QuizQuestionOption> questionList;

    public int getQuestionSetId() {
        return questionSetId;
    }

    public void setQuestionSetId(int questionSetId) {
        this.questionSetId = questionSetId;
    }

    public String getQuestionSetName() {
        return questionSetName;
    }

    public void setQuestionSetName(String questionSetName) {
        this.questionSetName = questionSetName;
    }

    public String getQuestionSetTags() {
        return questionSetTags;
    }

    public void setQuestionSetTags(String questionSetTags) {
        this.questionSetTags = questionSetTags;
    }

    public String getQuestionSetActivationStatus() {
        return questionSetActivationStatus;
    }

    public void setQuestionSetActivationStatus(String questionSetActivationStatus) {
        this.questionSetActivationStatus = questionSetActivationStatus;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getTotalNoOfQuestions() {
        return totalNoOfQuestions;
    }

    public void setTotalNoOfQuestions(int totalNoOfQuestions) {
        this.totalNoOfQuestions = totalNoOfQuestions;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public boolean isSelectQuizSet() {
        return selectQuizSet;
    }

    public void setSelectQuizSet(boolean selectQuizSet) {
        this.selectQuizSet = selectQuizSet;
    }

    public List<QuizQuestionOption> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuizQuestionOption> questionList) {
        this.questionList = questionList;
    }
}
