/*
 * Response payload that groups quiz members under one grade string and inherits the common
 * response fields of BaseResponse.
 */
package com.dalverix.touchapp.model.entity.quiz;

import com.dalverix.touchapp.model.entity.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class QuizGradeWiseUserList extends BaseResponse implements Serializable{

    private String grade;
    /**
     * Stays null until setMemberList is called. The setter keeps the caller's list reference, not
     * a copy, so later edits to that list show through the getter.
     */
    private List<QuizMemberList> memberList = null;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<QuizMemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<QuizMemberList> memberList) {
        this.memberList = memberList;
    }

}
