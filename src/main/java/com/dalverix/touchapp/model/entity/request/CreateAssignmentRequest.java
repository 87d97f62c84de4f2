/*
 * Serializable payload for creating an assignment. It carries the assignment, target groups,
 * attachments, image paths, selected URLs, a comment flag, and the creator, organization and
 * academic-year ids. Most list setters keep the caller's list. The image and selected-URL lists
 * are different: each is owned by the request and refilled in place.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.assignment.Assignment;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAttachment;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;
import com.dalverix.touchapp.model.entity.other.Group;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateAssignmentRequest implements Serializable {

    private int userRoleDetailId;
    private int organizationId;
    private int currentAcademicYearId;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public List<AssignmentAttachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<AssignmentAttachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    private List<AssignmentAttachment> attachmentList;

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    private List<Group> groupList;
    private Assignment assignment;

    public Assignment getAssignment() {
        return assignment;
    }

    public void setAssignment(Assignment assignment) {
        this.assignment = assignment;
    }

    /**
     * Created once and never replaced; setImageList copies into it, so any reference taken from
     * getImageList stays valid after later sets.
     */
    public List<String> imageList = new ArrayList<>();

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Clears this list, then copies the argument's elements into it, so later edits to the
     * argument do not reach the request. A null argument throws from addAll after the clear.
     * Passing this list itself empties it, because the clear runs before the copy.
     */
    public void setImageList(List<String> list) {
        imageList.clear();
        imageList.addAll(list);
    }

    /**
     * Same ownership rule as imageList: one list instance, refilled by its setter.
     */
    public List<SelectedUrls> selectedAttachement = new ArrayList<>();

    public List<SelectedUrls> getSelectedAttachement() {
        return selectedAttachement;
    }

    /**
     * Clear-then-copy like setImageList; passing the list returned by the getter leaves it empty.
     */
    public void setSelectedAttachement(List<SelectedUrls> list) {
        selectedAttachement.clear();
        selectedAttachement.addAll(list);
    }

    /**
     * Public like the two lists, so it can be written directly as well as through
     * setAllowComments.
     */
    public int allowComments;

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
