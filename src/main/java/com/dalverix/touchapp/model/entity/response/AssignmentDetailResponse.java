/*
 * Pairs one assignment's detail with the list of members it is assigned to. Both come next to the
 * shared base response fields, so a caller gets them in one reply; each stays null until its
 * setter runs.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;
import com.dalverix.touchapp.model.entity.assignment.AssignmentDetail;

import java.util.List;

public class AssignmentDetailResponse extends BaseResponse {

    private AssignmentDetail assignment;
    private List<AssignmentAssignMember> userList;

    public AssignmentDetail getAssignment() {
        return assignment;
    }

    public void setAssignment(AssignmentDetail assignment) {
        this.assignment = assignment;
    }

    public List<AssignmentAssignMember> getUserList() {
        return userList;
    }

    public void setUserList(List<AssignmentAssignMember> userList) {
        this.userList = userList;
    }
}
