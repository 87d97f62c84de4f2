/*
 * Wraps the assignment data used for editing, an AssignmentEditPojo, in a response that also
 * carries the shared base fields.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.AssignmentEditPojo;

public class AssignmentEditResponse extends BaseResponse {

    private AssignmentEditPojo assignment;


    public AssignmentEditPojo getAssignment() {
        return assignment;
    }

    public void setAssignment(AssignmentEditPojo assignment) {
        this.assignment = assignment;
    }
}
