/*
 * Wraps one AssignmentViewDetail, held in the field allDetail, in a response that also carries the
 * shared base fields.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.AssignmentViewDetail;

public class AssignmentViewDetaailResponse extends BaseResponse {

    private AssignmentViewDetail allDetail;

    public AssignmentViewDetail getAllDetail() {
        return allDetail;
    }

    public void setAllDetail(AssignmentViewDetail allDetail) {
        this.allDetail = allDetail;
    }
}
