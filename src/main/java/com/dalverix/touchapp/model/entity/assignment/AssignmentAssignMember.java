package com.dalverix.touchapp.model.entity.assignment;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * A member an assignment is assigned to, with the roll number and the submission state.
 */
public class AssignmentAssignMember extends AnnouncementUserDetail {

    private String rollNo;
    private String assignmentSubmissionStatus;

    public String getRollNo() {
        return rollNo;
    }

    public String getAssignmentSubmissionStatus() {
        return assignmentSubmissionStatus;
    }
}
