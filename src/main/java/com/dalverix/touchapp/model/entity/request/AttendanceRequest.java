/*
 * Serializable attendance request for a user role within an organization and academic year, with
 * optional level, timetable and division ids, plus device token, user detail id and request type
 * fields. Three constructors fill different subsets: an empty one, a four-argument one for the
 * base ids, and a seven-argument one that adds level, timetable and division. Fields not passed
 * keep their defaults, 0 for ints and null for the Integer and String fields.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

public class AttendanceRequest  implements Serializable {

    private String userDeviceToken;
    private int userDetailId;
    private String requestType;
    private int loggedInUserRoleDetailId;
    private int userRoleDetailId;
    private int organizationId;
    private int currentAcademicYearId;
    private int organizationLevelId;
    /**
     * timetableDetailId and divisionId are boxed Integers, so they can be null, and the
     * seven-argument constructor accepts null for them. The int ids cannot be null and fall back
     * to 0.
     */
    private Integer timetableDetailId;
    private Integer divisionId;

   /**
    * Leaves every field at its default, so each value must come from a setter.
    */
   public  AttendanceRequest(){

   }

    /**
     * Sets only the four ids given. organizationLevelId stays 0, and timetableDetailId and
     * divisionId stay null.
     */
    public AttendanceRequest(int loggedInUserRoleDetailId, int userRoleDetailId, int organizationId, int currentAcademicYearId){
        this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
        this.userRoleDetailId = userRoleDetailId;
        this.organizationId = organizationId;
        this.currentAcademicYearId = currentAcademicYearId;
    }


    /**
     * The parameter order differs from the four-argument constructor: currentAcademicYearId comes
     * last, after organizationLevelId, timetableDetailId and divisionId, so positional calls must
     * follow this order. userDeviceToken, userDetailId and requestType stay unset.
     */
    public AttendanceRequest(int loggedInUserRoleDetailId, int userRoleDetailId, int organizationId, int organizationLevelId,
                             Integer timetableDetailId, Integer divisionId, int currentAcademicYearId) {
        this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
        this.userRoleDetailId = userRoleDetailId;
        this.organizationId = organizationId;
        this.organizationLevelId = organizationLevelId;
        this.timetableDetailId = timetableDetailId;
        this.divisionId = divisionId;
        this.currentAcademicYearId = currentAcademicYearId;
    }

    public int getLoggedInUserRoleDetailId() {
        return loggedInUserRoleDetailId;
    }

    public void setLoggedInUserRoleDetailId(int loggedInUserRoleDetailId) {
        this.loggedInUserRoleDetailId = loggedInUserRoleDetailId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public void setOrganizationLevelId(int organizationLevelId) {
        this.organizationLevelId = organizationLevelId;
    }

    public Integer getTimetableDetailId() {
        return timetableDetailId;
    }

    public void setTimetableDetailId(Integer timetableDetailId) {
        this.timetableDetailId = timetableDetailId;
    }

    public String getUserDeviceToken() {
        return userDeviceToken;
    }

    public void setUserDeviceToken(String userDeviceToken) {
        this.userDeviceToken = userDeviceToken;
    }

    public int getUserDetailId() {
        return userDetailId;
    }

    public void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
