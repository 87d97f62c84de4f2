/*
 * Holds the data for editing a quiz: its basic detail, question sets, groups, a comment setting
 * and a role detail id, each stored and returned unchanged.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.quiz.Set;

import java.util.List;

public class EditQuizResponse extends BaseResponse {

    private CreateQuizBasicDetail quizDetail;

    /**
     * Set here is com.dalverix.touchapp.model.entity.quiz.Set, not java.util.Set. The field holds a
     * List of those objects.
     */
    private List<Set> questionSetIds;

    /**
     * A List of Group objects, null until set; the setter keeps the caller's list as given, with
     * no copy or check.
     */
    private List<Group> groupList;

    /**
     * An int rather than a boolean, so any number is accepted; it reads 0 until set.
     */
    private int allowComments;

    /**
     * An int id that reads 0 when never set.
     */
    private int userRoleDetailId;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public CreateQuizBasicDetail getQuizDetail() {
        return quizDetail;
    }

    public void setQuizDetail(CreateQuizBasicDetail quizDetail) {
        this.quizDetail = quizDetail;
    }

    public List<Set> getQuestionSetIds() {
        return questionSetIds;
    }

    public void setQuestionSetIds(List<Set> questionSetIds) {
        this.questionSetIds = questionSetIds;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<Group> groupList) {
        this.groupList = groupList;
    }

    public int getAllowComments() {
        return allowComments;
    }

    public void setAllowComments(int allowComments) {
        this.allowComments = allowComments;
    }
}
