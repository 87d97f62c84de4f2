package com.dalverix.touchapp.model.entity.assignment;

import com.dalverix.touchapp.model.entity.other.Group;

import java.util.List;

/**
 * An assignment as the server returns it for editing: the fields of Assignment, its attached
 * files, the groups it was given to and whether comments are allowed.
 */
public class AssignmentEditPojo extends Assignment {

    private List<AssignmentAttachment> assignmentAttachmentList;
    private List<Group> groupList;
    private int allowComments;

    public List<AssignmentAttachment> getAssignmentAttachmentList() {
        return assignmentAttachmentList;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public int getAllowComments() {
        return allowComments;
    }
}
