/*
 * Holds one student's row in an attendance list: attendance detail and role ids, roll number,
 * name, status text, profile image URL and a position. It stands alone rather than extending
 * BaseResponse and is Serializable, so rows can be written or passed as a whole.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

public class StudentAttendanceList implements Serializable {
    private int attendanceDetailId;
    private int userRoleDetailId;
    /**
     * The roll number is text, so values keep whatever form they were set with and compare as
     * strings, where "10" orders before "9".
     */
    private String memberRollNo;
    private String memberName;
    private String attendanceStatus;
    private String memberProfileImageUrl;
    /**
     * Starts at 0 and changes only through setPosition; nothing in this class ties it to the row's
     * place in a list.
     */
    private int position;


    public int getAttendanceDetailId() {
        return attendanceDetailId;
    }

    public void setAttendanceDetailId(int attendanceDetailId) {
        this.attendanceDetailId = attendanceDetailId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }


    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberRollNo() {
        return memberRollNo;
    }

    public void setMemberRollNo(String memberRollNo) {
        this.memberRollNo = memberRollNo;
    }

    public String getMemberProfileImageUrl() {
        return memberProfileImageUrl;
    }

    public void setMemberProfileImageUrl(String memberProfileImageUrl) {
        this.memberProfileImageUrl = memberProfileImageUrl;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
