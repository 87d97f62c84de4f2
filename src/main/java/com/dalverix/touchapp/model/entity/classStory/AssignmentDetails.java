package com.dalverix.touchapp.model.entity.classStory;

import com.dalverix.touchapp.model.entity.assignment.AssignmentDetail;

/**
 * The assignment part of a class story item: an AssignmentDetail with the viewer's submission
 * status and whether the assignment is past its due date.
 */
public class AssignmentDetails extends AssignmentDetail {

    private String assignmentSubmissionStatus;
    private boolean assignmentDueStatus;

    public String getAssignmentSubmissionStatus() {
        return assignmentSubmissionStatus;
    }

    public boolean isAssignmentDueStatus() {
        return assignmentDueStatus;
    }
}
