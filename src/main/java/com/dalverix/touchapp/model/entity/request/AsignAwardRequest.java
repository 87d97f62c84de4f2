/*
 * Serializable request that names an award, a userRoleDetailId, the logged-in user's role detail
 * id and the academic year, plus the date the award was assigned.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

public class AsignAwardRequest  implements Serializable {

    private int awardId;
    /**
     * A boxed Long, so it can be null when no date is set, unlike the int fields, which default to
     * 0. getAwardAssignedDate returns that null unchanged.
     */
    private Long awardAssignedDate;
    private int loggedInUserRoleDetailId;
    private int currentAcademicYearId;
    private int userRoleDetailId;

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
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

    public int getAwardId() {
        return awardId;
    }

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public Long getAwardAssignedDate() {
        return awardAssignedDate;
    }

    public void setAwardAssignedDate(Long awardAssignedDate) {
        this.awardAssignedDate = awardAssignedDate;
    }
}
