/*
 * Describes a standard and division together with an organization level's id, name and display
 * name, as a Serializable bean with plain getters and setters. No value is checked, and none is
 * derived from another.
 */
package com.dalverix.touchapp.model.entity.attendence;

import java.io.Serializable;

public class AttendanceStandradDetail implements Serializable {
    private String divisionName;
    private String standardName;
    /**
     * These three fields have no access modifier, so other classes in this package can read and
     * write them directly and bypass the setters. organizationLevelId reads 0 and the two Strings
     * read null until they are set.
     */
    int organizationLevelId;
    String organizationLevelName;
    String organizationLevelDisplayName;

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

    public String getOrganizationLevelDisplayName() {
        return organizationLevelDisplayName;
    }

    public void setOrganizationLevelDisplayName(String organizationLevelDisplayName) {
        this.organizationLevelDisplayName = organizationLevelDisplayName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}
