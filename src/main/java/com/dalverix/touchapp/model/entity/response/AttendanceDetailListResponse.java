/*
 * Returns a list of AttendanceDetailResponse entries, tagged with a user role detail id and an
 * attendance type string, on top of the shared base response fields.
 */
package com.dalverix.touchapp.model.entity.response;

import java.util.List;

public class AttendanceDetailListResponse extends BaseResponse {

    private int userRoleDetailId;
    private String attendanceType;
    /**
     * Each entry can nest its own lecture-wise entries, so this list may be the root of a tree
     * rather than a flat list.
     */
    private List<AttendanceDetailResponse> attendanceDetailList;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public List<AttendanceDetailResponse> getAttendanceDetailList() {
        return attendanceDetailList;
    }

    public void setAttendanceDetailList(List<AttendanceDetailResponse> attendanceDetailList) {
        this.attendanceDetailList = attendanceDetailList;
    }
}
