/*
 * Serializable request carrying a review of an assignment: a reviewer id, a userRoleDetailId, a
 * status string, a comment string, a sticker id, the assignment itself and its attachment list.
 * Getters and setters pass values straight through, with no trimming or checks.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.assignment.Assignment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;

import java.io.Serializable;
import java.util.List;

public class AssignmentReviewRequest implements Serializable {

    /**
     * The int fields default to 0. A request built without setAssignmentReviewdBy or
     * setAssignmentReviewStickerId therefore holds 0 for them, not an empty value.
     */
    private int assignmentReviewdBy;
    private int userRoleDetailId;
    private String assignmentReviewStatus;
    private String assignmentReviewComment;
    private int assignmentReviewStickerId;
    /**
     * The Assignment and the attachment list are held by reference, so changes made to them after
     * they are set show through this request.
     */
    private Assignment assignment;
    /**
     * Null until set, unlike AssignmentSubmitRequest's image and attachment lists, which start as
     * empty ArrayLists.
     */
    private List<AssignmentAttachment> attachmentList;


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

    public int getAssignmentReviewStickerId() {
        return assignmentReviewStickerId;
    }

    public void setAssignmentReviewStickerId(int assignmentReviewStickerId) {
        this.assignmentReviewStickerId = assignmentReviewStickerId;
    }

    public Assignment getAssignment() {
        return assignment;
    }

    public void setAssignment(Assignment assignment) {
        this.assignment = assignment;
    }

    public List<AssignmentAttachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AssignmentAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
