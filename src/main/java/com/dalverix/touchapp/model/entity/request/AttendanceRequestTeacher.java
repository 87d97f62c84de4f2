/*
 * Serializable query for attendance records: the logged-in user's role detail id, an organization
 * id, page and size values, start and end as long values, a sort order string, the academic year
 * and an optional organization level.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

public class AttendanceRequestTeacher implements Serializable {

    private int loggedInUserRoleDetailId;
    private int organizationId;
    private int page;
    private int size;
    /**
     * Start and end are plain longs with no ordering check here, so a start later than the end is
     * stored as given.
     */
    private long attendanceStartDate;
    private long attendanceEndDate;
    /**
     * Stored as given with no check or default, so it stays null unless set.
     */
    private String sortOrder;
    private int currentAcademicYearId;
    /**
     * Boxed and starting as null, so a request can carry no level; setOrganizationLevelId accepts
     * null.
     */
    private Integer organizationLevelId = null;

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public void setOrganizationLevelId(Integer organizationLevelId) {
        this.organizationLevelId = organizationLevelId;
    }

    /**
     * Returns the int field autoboxed as an Integer, so the result is never null, and an unset
     * value comes back as 0.
     */
    public Integer getLoggedInUserRoleDetailId() {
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getAttendanceStartDate() {
        return attendanceStartDate;
    }

    public void setAttendanceStartDate(long attendanceStartDate) {
        this.attendanceStartDate = attendanceStartDate;
    }

    public long getAttendanceEndDate() {
        return attendanceEndDate;
    }

    public void setAttendanceEndDate(long attendanceEndDate) {
        this.attendanceEndDate = attendanceEndDate;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
