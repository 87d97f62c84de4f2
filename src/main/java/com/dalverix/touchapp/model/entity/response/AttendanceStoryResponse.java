/*
 * A response row whose fields are read-only except date, which has the only setter. A screen
 * converts attendanceDate to text and stores it back through setDate, so date is null until that
 * happens.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

/**
 * One attendance record in the attendance list. date is filled in by the screen from
 * attendanceDate (epoch milliseconds); PA is the present/absent summary.
 */
public class AttendanceStoryResponse implements Serializable {

    private int attendanceMasterId;
    /**
     * attendanceDate is a primitive long, so a missing value reads as 0, the epoch start, rather
     * than null.
     */
    private long attendanceDate;
    private String attendanceSubjectName;
    /**
     * divisionId and organizationLevelId are each paired with a display name, so a row carries
     * both the key and the label.
     */
    private int divisionId;
    private String divisionName;
    private int organizationLevelId;
    private String organizationLevelDisplayName;
    private String lastModifiedBy;
    private String PA;
    private String date;

    public int getAttendanceMasterId() {
        return attendanceMasterId;
    }

    public long getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceSubjectName() {
        return attendanceSubjectName;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public String getOrganizationLevelDisplayName() {
        return organizationLevelDisplayName;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getPA() {
        return PA;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
