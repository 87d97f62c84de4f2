/*
 * Wraps a QuizResultRespnose as its result, so the grade totals sit one level below this object's
 * own BaseResponse fields.
 */
package com.dalverix.touchapp.model.entity.response;

public class QuizStoryGraphicalDetailResponse extends BaseResponse {
    private QuizResultRespnose result;

    public QuizResultRespnose getResult() {
        return result;
    }

    public void setResult(QuizResultRespnose result) {
        this.result = result;
    }
}
