/*
 * Carries one submitted assignment: the submitting user-role detail id, its title, content and
 * status, the submission date in two forms, and the attachment list. Each property has a plain
 * getter and setter that store and return values unchanged. The class implements Serializable, so
 * Java serialization writes the attachment list along with it.
 */
package com.dalverix.touchapp.model.entity.assignment;

import java.io.Serializable;
import java.util.List;

public class SubmitedAssignmentDetail implements Serializable {

    private int userRoleDetailId;
    private String assignmentTitle;
    private String assignmentSubmissionContent;
    private String assignmentSubmissionStatus;
    /**
     * This long date and the String date below are stored independently. Nothing here converts one
     * into the other, and the long reads 0 if it is never set.
     */
    private long assignmentSubmissionDate;
    private String submisstionDate;
    private List<AssignmentAttachment> attachmentList;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }
    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }
    public String getAssignmentTitle() {
        return assignmentTitle;
    }
    public void setAssignmentTitle(String assignmentTitle) {
        this.assignmentTitle = assignmentTitle;
    }
    public String getAssignmentSubmissionContent() {
        return assignmentSubmissionContent;
    }
    public void setAssignmentSubmissionContent(String assignmentSubmissionContent) {
        this.assignmentSubmissionContent = assignmentSubmissionContent;
    }
    public String getAssignmentSubmissionStatus() {
        return assignmentSubmissionStatus;
    }
    public void setAssignmentSubmissionStatus(String assignmentSubmissionStatus) {
        this.assignmentSubmissionStatus = assignmentSubmissionStatus;
    }
    public long getAssignmentSubmissionDate() {
        return assignmentSubmissionDate;
    }
    public void setAssignmentSubmissionDate(long assignmentSubmissionDate) {
        this.assignmentSubmissionDate = assignmentSubmissionDate;
    }
    /**
     * Hands back the same list that was set, so callers share it with this object. It is null if
     * setAttachmentList was never called.
     */
    public List<AssignmentAttachment> getAttachmentList() {
        return attachmentList;
    }
    public void setAttachmentList(List<AssignmentAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }
    public String getSubmisstionDate() {
        return submisstionDate;
    }
    public void setSubmisstionDate(String submisstionDate) {
        this.submisstionDate = submisstionDate;
    }
}
