/*
 * Carries students grouped by level, a list of divisions and a userRoleDetailId string alongside
 * the inherited base response fields; StudentListResponse$$Parcelable copies these fields into and
 * out of a Parcel.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.student.Division;

import java.util.List;

public class StudentListResponse extends BaseResponse {

    /**
     * Package-private access lets StudentListResponse$$Parcelable read and assign these fields
     * directly; making them private would break that wrapper.
     */
    List<StudentResponse> levelwiseStudentList = null;
    List<Division> divisionList;
    String userRoleDetailId;

    public String getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(String userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public List<StudentResponse> getLevelwiseStudentList() {
        return levelwiseStudentList;
    }

    public void setLevelwiseStudentList(List<StudentResponse> levelwiseStudentList) {
        this.levelwiseStudentList = levelwiseStudentList;
    }

    public List<Division> getDivisionList() {
        return divisionList;
    }

    public void setDivisionList(List<Division> divisionList) {
        this.divisionList = divisionList;
    }
}
