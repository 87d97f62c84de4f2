/*
 * Returns one page of quiz question sets together with the pagination detail for that page,
 * extending BaseResponse.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;

import java.util.List;

public class QuizQuestionSetResponse extends BaseResponse {
    /**
     * Named paginationDetail here, while StoryListResponse uses paginationDetailDTO for the same
     * type, so shared code cannot reach both through one accessor name.
     */
    private PaginationDetail paginationDetail;
    private List<QuizQuestionSet> questionSetList;

    public List<QuizQuestionSet> getQuestionSetList() {
        return questionSetList;
    }

    public void setQuestionSetList(List<QuizQuestionSet> questionSetList) {
        this.questionSetList = questionSetList;
    }

    public PaginationDetail getPaginationDetail() {
        return paginationDetail;
    }

    public void setPaginationDetail(PaginationDetail paginationDetail) {
        this.paginationDetail = paginationDetail;
    }
}
