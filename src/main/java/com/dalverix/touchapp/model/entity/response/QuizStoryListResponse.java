/*
 * Returns one page of quiz stories, the pagination detail for that page and the user's role detail
 * id, extending BaseResponse.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class QuizStoryListResponse extends BaseResponse {

    /**
     * Starts null, so an absent list is null rather than empty.
     */
    private List<QuizStoryResponse> quizStoryList = null;
    /**
     * An int defaulting to 0 when unset; QuizStoryDetailResponse keeps the same value as a String.
     */
    private int userRoleDetailId;
    private PaginationDetail paginationDetail;

    public List<QuizStoryResponse> getQuizStoryList() {
        return quizStoryList;
    }

    public void setQuizStoryList(List<QuizStoryResponse> quizStoryList) {
        this.quizStoryList = quizStoryList;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public PaginationDetail getPaginationDetail() {
        return paginationDetail;
    }

    public void setPaginationDetail(PaginationDetail paginationDetail) {
        this.paginationDetail = paginationDetail;
    }
}
