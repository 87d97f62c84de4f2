/*
 * Holds one reviewed assignment record as a mutable bean: who reviewed it, the review status and
 * comment, the submitted content and title, the submission date in two forms, the attached files
 * and a sticker. Every field is written and read only through its matching setter and getter, with
 * no checks or conversion, so callers get back exactly what they stored. It implements
 * Serializable, so writing it with Java serialization also writes the attachment list and the
 * sticker, and fails if either of those objects is not serializable.
 */
package com.dalverix.touchapp.model.entity.assignment;

import com.dalverix.touchapp.model.entity.sticker.Sticker;

import java.io.Serializable;
import java.util.List;

public class ReviewedAssignmentDetail implements Serializable{

    private int userRoleDetailId;
    private int assignmentReviewdBy;
    private String assignmentReviewStatus;
    private String assignmentReviewComment;
    private String assignmentSubmittedContent;
    private String assignmentTitle;
    /**
     * Two separate date fields: this long and the String below are never derived from each other
     * here, so a caller that sets one must also set the other if both will be read. The long reads
     * 0 until it is set.
     */
    private long submittedDate;
    private String submitDate;
    private List<AssignmentAttachment> submittedFiles;
    private Sticker sticker;


    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getAssignmentReviewdBy() {
        return assignmentReviewdBy;
    }

    public void setAssignmentReviewdBy(int assignmentReviewdBy) {
        this.assignmentReviewdBy = assignmentReviewdBy;
    }

    public String getAssignmentReviewStatus() {
        return assignmentReviewStatus;
    }

    public void setAssignmentReviewStatus(String assignmentReviewStatus) {
        this.assignmentReviewStatus = assignmentReviewStatus;
    }

    public String getAssignmentReviewComment() {
        return assignmentReviewComment;
    }

    public void setAssignmentReviewComment(String assignmentReviewComment) {
        this.assignmentReviewComment = assignmentReviewComment;
    }

    public String getAssignmentSubmittedContent() {
        return assignmentSubmittedContent;
    }

    public void setAssignmentSubmittedContent(String assignmentSubmittedContent) {
        this.assignmentSubmittedContent = assignmentSubmittedContent;
    }

    public String getAssignmentTitle() {
        return assignmentTitle;
    }

    public void setAssignmentTitle(String assignmentTitle) {
        this.assignmentTitle = assignmentTitle;
    }

    public long getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(long submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It is null until setSubmittedFiles is called.
     */
    public List<AssignmentAttachment> getSubmittedFiles() {
        return submittedFiles;
    }

    public void setSubmittedFiles(List<AssignmentAttachment> submittedFiles) {
        this.submittedFiles = submittedFiles;
    }

    public Sticker getSticker() {
        return sticker;
    }

    public void setSticker(Sticker sticker) {
        this.sticker = sticker;
    }
}
