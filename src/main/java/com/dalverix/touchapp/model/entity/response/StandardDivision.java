/*
 * Describes one organization level by id, name and display name; instances are the elements of
 * StandarDivisionListResponse and are Serializable on their own.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

public class StandardDivision implements Serializable {
    private int organizationLevelId;
    /**
     * Name and display name are separate fields, so a caller showing the level must pick one;
     * nothing here falls back from one to the other when it is null.
     */
    private String organizationLevelName;
    private String organizationLevelDisplayName;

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
}
