/*
 * Adds a teacher flag, division id and roll number (all read-only) to the shared user detail, plus
 * three fields that have setters.
 */
package com.dalverix.touchapp.model.entity.group;

import com.dalverix.touchapp.model.entity.announcement.AnnouncementUserDetail;

/**
 * A group member or selectable user. check, position and chkCreatedByUserId are screen state.
 */
public class Member extends AnnouncementUserDetail {

    private boolean teacherRole;
    private int divisionId;
    private String rollNo;
    /**
     * check and chkCreatedByUserId start false and position starts at 0. Since 0 is also a valid
     * first index, a position of 0 alone does not show whether position was ever set.
     */
    private boolean check;
    private int position;
    private boolean chkCreatedByUserId;

    public boolean isTeacherRole() {
        return teacherRole;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public String getRollNo() {
        return rollNo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChkCreatedByUserId() {
        return chkCreatedByUserId;
    }

    public void setChkCreatedByUserId(boolean chkCreatedByUserId) {
        this.chkCreatedByUserId = chkCreatedByUserId;
    }
}
