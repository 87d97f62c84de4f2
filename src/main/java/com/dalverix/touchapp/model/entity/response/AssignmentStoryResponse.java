/*
 * Returns one page of assignment stories together with its paging detail, next to the shared base
 * response fields.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.assignment.AssignmentStroy;

import java.util.List;

public class AssignmentStoryResponse extends BaseResponse {

    /**
     * Fully qualified because the assignment package's PaginationDetail is a different class from
     * the PaginationDetail in this package, which the other list responses here use.
     */
    private com.dalverix.touchapp.model.entity.assignment.PaginationDetail paginationDetail;
    private List<AssignmentStroy> assignmentStoryList;

    public com.dalverix.touchapp.model.entity.assignment.PaginationDetail getPaginationDetail() {
        return paginationDetail;
    }

    public void setPaginationDetail(com.dalverix.touchapp.model.entity.assignment.PaginationDetail paginationDetail) {
        this.paginationDetail = paginationDetail;
    }

    public List<AssignmentStroy> getAssignmentStoryList() {
        return assignmentStoryList;
    }

    public void setAssignmentStoryList(List<AssignmentStroy> assignmentStoryList) {
        this.assignmentStoryList = assignmentStoryList;
    }
}
