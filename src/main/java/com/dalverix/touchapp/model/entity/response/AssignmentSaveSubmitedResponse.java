/*
 * Carries one SubmitedAssignmentDetail on top of the shared base response fields, read and written
 * only through the submittedAssignmentDetail getter and setter.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.SubmitedAssignmentDetail;

public class AssignmentSaveSubmitedResponse extends BaseResponse {

    private SubmitedAssignmentDetail submittedAssignmentDetail;

    public SubmitedAssignmentDetail getSubmittedAssignmentDetail() {
        return submittedAssignmentDetail;
    }

    public void setSubmittedAssignmentDetail(SubmitedAssignmentDetail submittedAssignmentDetail) {
        this.submittedAssignmentDetail = submittedAssignmentDetail;
    }
}
