/*
 * Wraps a single quiz question set under BaseResponse; the detail is null until
 * setQuestionSetDetail is called.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.quiz.QuizQuestionSet;

public class QuizQuestionSetDetailResponse extends BaseResponse {
    private QuizQuestionSet questionSetDetail;

    public QuizQuestionSet getQuestionSetDetail() {
        return questionSetDetail;
    }

    public void setQuestionSetDetail(QuizQuestionSet questionSetDetail) {
        this.questionSetDetail = questionSetDetail;
    }
}
