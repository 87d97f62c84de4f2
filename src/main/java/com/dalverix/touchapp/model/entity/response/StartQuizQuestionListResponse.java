/*
 * Wraps the StartQuizDetail for a quiz being started under BaseResponse; quizDetail is null until
 * set.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.quiz.StartQuizDetail;

public class StartQuizQuestionListResponse extends BaseResponse {
    private StartQuizDetail quizDetail;

    public StartQuizDetail getQuizDetail() {
        return quizDetail;
    }

    public void setQuizDetail(StartQuizDetail quizDetail) {
        this.quizDetail = quizDetail;
    }
}
