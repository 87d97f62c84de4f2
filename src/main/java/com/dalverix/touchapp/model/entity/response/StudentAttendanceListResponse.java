/*
 * Holds one attendance session's context: the subject, the attendance type, the organization level
 * names, a set of numeric ids and the list of members whose attendance is recorded. It extends
 * BaseResponse and implements Serializable, so the whole object can be passed through Java
 * serialization. Every member is a plain getter or setter with no checks or derived values.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;
import java.util.List;

public class StudentAttendanceListResponse extends BaseResponse implements Serializable {


    /**
     * Defaults to false when never set; its getter follows the boolean naming rule and is
     * isUpdate, not getUpdate.
     */
    private boolean update;
    /**
     * Each of these strings stays null until its setter runs, so callers that concatenate or
     * compare them must handle null.
     */
    private String attendanceType, attendanceSubjectName, organizationLevelDisplayName, organizationLevelName;
    /**
     * As primitives these ids default to 0 when the source leaves them out, so a missing id cannot
     * be told apart from an id of 0.
     */
    private int userRoleDetailId, timetableDetailId, divisionId, attendanceMasterId, currentAcademicYearId, organizationId, organizationLevelId;
    /**
     * May be null, not empty, when unset; serialization of this object succeeds only if every
     * StudentAttendanceList element is Serializable too.
     */
    private List<StudentAttendanceList> attendanceMemberList;

    public String getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(String attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getAttendanceSubjectName() {
        return attendanceSubjectName;
    }

    public void setAttendanceSubjectName(String attendanceSubjectName) {
        this.attendanceSubjectName = attendanceSubjectName;
    }

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public void setOrganizationLevelId(int organizationLevelId) {
        this.organizationLevelId = organizationLevelId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller are seen by this
     * response.
     */
    public List<StudentAttendanceList> getAttendanceMemberList() {
        return attendanceMemberList;
    }

    public void setAttendanceMemberList(List<StudentAttendanceList> attendanceMemberList) {
        this.attendanceMemberList = attendanceMemberList;
    }

    public int getAttendanceMasterId() {
        return attendanceMasterId;
    }

    public void setAttendanceMasterId(int attendanceMasterId) {
        this.attendanceMasterId = attendanceMasterId;
    }

    public String getOrganizationLevelName() {
        return organizationLevelName;
    }

    public void setOrganizationLevelName(String organizationLevelName) {
        this.organizationLevelName = organizationLevelName;
    }

    public String getOrganizationLevelDisplayName() {
        return organizationLevelDisplayName;
    }

    public void setOrganizationLevelDisplayName(String organizationLevelDisplayName) {
        this.organizationLevelDisplayName = organizationLevelDisplayName;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getTimetableDetailId() {
        return timetableDetailId;
    }

    public void setTimetableDetailId(int timetableDetailId) {
        this.timetableDetailId = timetableDetailId;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
