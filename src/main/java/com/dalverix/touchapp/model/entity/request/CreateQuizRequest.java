/*
 * Serializable payload for creating a quiz. It combines the basic quiz details, a list of question
 * sets, target groups, a comment flag, and the logged-in role, organization and academic-year ids.
 * Every setter stores its argument directly, so the lists and the detail object are shared with
 * the caller rather than copied.
 */
package com.dalverix.touchapp.model.entity.request;

import com.dalverix.touchapp.model.entity.other.Group;
import com.dalverix.touchapp.model.entity.quiz.CreateQuizBasicDetail;
import com.dalverix.touchapp.model.entity.quiz.Set;

import java.io.Serializable;
import java.util.List;

public class CreateQuizRequest implements Serializable {

    private int loggedInUserRoleDetailId;
    private CreateQuizBasicDetail quizDetail;
    /**
     * Despite the name, this holds Set objects rather than plain ids; their content is defined by
     * the Set type.
     */
    private List<Set> questionSetIds;
    private int organizationId;
    /**
     * May stay null if never set; the class applies no default.
     */
    private List<Group> groupList;
    /**
     * An int flag, not a boolean; any value is accepted and it defaults to 0.
     */
    private int allowComments;
    private int currentAcademicYearId;

    public int getLoggedInUserRoleDetailId() {
        return loggedInUserRoleDetailId;
    }

    public void setLoggedInUserRoleDetailId(int loggedInUserRoleDetailId) {
        this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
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
        // Keeps the caller's list instance, so later changes to that list appear in this request.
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

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
