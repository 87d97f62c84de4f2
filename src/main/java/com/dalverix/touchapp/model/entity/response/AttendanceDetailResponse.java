/*
 * Describes one attendance record: its status, subject, date, lecture name and order, and
 * organization level. It refers to its own type through a nested list. A record can therefore hold
 * lecture-wise child records, and those can nest again to any depth. Because the type is
 * Serializable, serializing a record also serializes its nested list, so the list implementation
 * placed there must be serializable as well.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;
import java.util.List;

public class AttendanceDetailResponse implements Serializable {

    private int attendanceDetailId;
    private String attendanceStatus;
    private String attendanceSubjectName;
    /**
     * Separate from attendanceDetailId; both are plain ints that default to 0 if never set, so 0
     * cannot be told apart from an unset id.
     */
    private int attendanceMasterId;
    private long attendanceDate;
    private String lectureName;
    /**
     * Plain int position; nothing here sorts the nested list by it, so any ordering by lecture
     * must be done by the caller.
     */
    private int lectureOrderNo;
    private int organizationLevelId;
    private String organizationLevelName;
    /**
     * Explicitly null, the same as the default, so callers must check for null before iterating,
     * for example on a record with no lecture-wise children.
     */
    private List<AttendanceDetailResponse> lectureWiseAttendanceDetailList = null;

    public int getAttendanceDetailId() {
        return attendanceDetailId;
    }

    public void setAttendanceDetailId(int attendanceDetailId) {
        this.attendanceDetailId = attendanceDetailId;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getAttendanceSubjectName() {
        return attendanceSubjectName;
    }

    public void setAttendanceSubjectName(String attendanceSubjectName) {
        this.attendanceSubjectName = attendanceSubjectName;
    }

    public int getAttendanceMasterId() {
        return attendanceMasterId;
    }

    public void setAttendanceMasterId(int attendanceMasterId) {
        this.attendanceMasterId = attendanceMasterId;
    }

    public long getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(long attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public void setOrganizationLevelId(int organizationLevelId) {
        this.organizationLevelId = organizationLevelId;
    }

    public String getOrganizationLevelName() {
        return organizationLevelName;
    }

    public void setOrganizationLevelName(String organizationLevelName) {
        this.organizationLevelName = organizationLevelName;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public int getLectureOrderNo() {
        return lectureOrderNo;
    }

    public void setLectureOrderNo(int lectureOrderNo) {
        this.lectureOrderNo = lectureOrderNo;
    }

    public List<AttendanceDetailResponse> getLectureWiseAttendanceDetailList() {
        return lectureWiseAttendanceDetailList;
    }

    public void setLectureWiseAttendanceDetailList(List<AttendanceDetailResponse> lectureWiseAttendanceDetailList) {
        this.lectureWiseAttendanceDetailList = lectureWiseAttendanceDetailList;
    }
}
