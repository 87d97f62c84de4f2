/*
 * Serializable request for submitting an assignment: a userRoleDetailId, a status string, a
 * content string, the assignment, its attachments, a list of image strings and a list of selected
 * URL entries. imageList and selectedAttachement start as empty ArrayLists, while attachmentList
 * starts as null.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.assignment.Assignment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssignmentSubmitRequest implements Serializable {

    private int userRoleDetailId;
    private String assignmentSubmissionStatus;
    private String assignmentSubmissionContent;
    private Assignment assignment;
    private List<AssignmentAttachment> attachmentList;
    /**
     * Public and also reachable through getImageList, so callers can change the list either way.
     * The setter swaps in the caller's list, so a list fetched earlier stops reflecting the
     * request.
     */
    public List<String> imageList = new ArrayList<>();
    /**
     * Public like imageList. Assigning to it directly bypasses the copying setter below, and
     * getter references taken before that point to a list the request no longer holds.
     */
    public List<SelectedUrls> selectedAttachement = new ArrayList<>();


    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getAssignmentSubmissionStatus() {
        return assignmentSubmissionStatus;
    }

    public void setAssignmentSubmissionStatus(String assignmentSubmissionStatus) {
        this.assignmentSubmissionStatus = assignmentSubmissionStatus;
    }

    public String getAssignmentSubmissionContent() {
        return assignmentSubmissionContent;
    }

    public void setAssignmentSubmissionContent(String assignmentSubmissionContent) {
        this.assignmentSubmissionContent = assignmentSubmissionContent;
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

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<SelectedUrls> getSelectedAttachement() {
        return selectedAttachement;
    }

    public void setSelectedAttachement(List<SelectedUrls> selectedAttachement) {
        // Copies into the existing list, so references already handed out by the getter see the
        // new contents. A null argument throws before the list is touched. The argument is copied
        // first, so the getter's own list can be passed back.
        List<SelectedUrls> copy = new ArrayList<>(selectedAttachement);
        // Worked case: with three entries passed back from getSelectedAttachement, copy holds 3,
        // clear empties the field, and addAll restores the 3 entries.
        this.selectedAttachement.clear();
        this.selectedAttachement.addAll(copy);
    }
}
