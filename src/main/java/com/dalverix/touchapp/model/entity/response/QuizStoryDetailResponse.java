/*
 * Describes one quiz story: the basic quiz detail, three member lists and the requesting user's
 * role detail id, all set and read through plain accessors on top of BaseResponse.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;

import java.io.Serializable;
import java.util.List;

public class QuizStoryDetailResponse extends BaseResponse implements Serializable {
    /**
     * All three lists share the QuizMemberList type and start null; nothing here checks that
     * attended and pending entries also appear in memberList or that the two do not overlap.
     */
    private List<QuizMemberList> memberList = null;
    private List<QuizMemberList> attendedList = null;
    private List<QuizMemberList> pendingList = null;
    private CreateQuizBasicDetail quizDetail;
    /**
     * A String here, whereas QuizStoryListResponse holds userRoleDetailId as an int, so passing
     * the value from one to the other needs a conversion.
     */
    private String userRoleDetailId;

    public String getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(String userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public List<QuizMemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<QuizMemberList> memberList) {
        this.memberList = memberList;
    }

    public CreateQuizBasicDetail getQuizDetail() {
        return quizDetail;
    }

    public void setQuizDetail(CreateQuizBasicDetail quizDetail) {
        this.quizDetail = quizDetail;
    }

    public List<QuizMemberList> getAttendedList() {
        return attendedList;
    }

    public void setAttendedList(List<QuizMemberList> attendedList) {
        this.attendedList = attendedList;
    }

    public List<QuizMemberList> getPendingList() {
        return pendingList;
    }

    public void setPendingList(List<QuizMemberList> pendingList) {
        this.pendingList = pendingList;
    }
}
