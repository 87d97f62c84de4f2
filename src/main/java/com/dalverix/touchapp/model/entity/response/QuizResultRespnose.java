/*
 * Holds grade-wise quiz results: a total for each of grades A, B and C plus per-grade user lists.
 * It extends BaseResponse yet is also nested as the result of QuizStoryGraphicalDetailResponse.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.quiz.QuizGradeWiseUserList;

import java.io.Serializable;
import java.util.List;

public class QuizResultRespnose extends BaseResponse implements Serializable {


    /**
     * Totals are Strings, so callers that sum or compare them must parse them and handle null or
     * non-numeric text.
     */
    private String totalGradeA;
    private String totalGradeB;
    private String totalGradeC;
    /**
     * The explicit null matches the default; callers must check for null before iterating.
     */
    private List<QuizGradeWiseUserList> gradewiseUserList = null;

    public String getTotalGradeA() {
        return totalGradeA;
    }

    public void setTotalGradeA(String totalGradeA) {
        this.totalGradeA = totalGradeA;
    }

    public String getTotalGradeB() {
        return totalGradeB;
    }

    public void setTotalGradeB(String totalGradeB) {
        this.totalGradeB = totalGradeB;
    }

    public String getTotalGradeC() {
        return totalGradeC;
    }

    public void setTotalGradeC(String totalGradeC) {
        this.totalGradeC = totalGradeC;
    }

    public List<QuizGradeWiseUserList> getGradewiseUserList() {
        return gradewiseUserList;
    }

    public void setGradewiseUserList(List<QuizGradeWiseUserList> gradewiseUserList) {
        this.gradewiseUserList = gradewiseUserList;
    }

}
