/*
 * Carries a single ReviewedAssignmentDetail alongside the base response fields, with a plain
 * getter and setter and no other logic.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.ReviewedAssignmentDetail;

public class ViewSaveAssignmentReviewDetail extends BaseResponse {

        private ReviewedAssignmentDetail reviewedAssignmentDetail;

    public ReviewedAssignmentDetail getReviewedAssignmentDetail() {
        return reviewedAssignmentDetail;
    }

    public void setReviewedAssignmentDetail(ReviewedAssignmentDetail reviewedAssignmentDetail) {
        this.reviewedAssignmentDetail = reviewedAssignmentDetail;
    }
}
