/*
 * Holds one user role as eight string fields: id, name, display name, activation status and four
 * audit values. Each field has a plain getter and setter with no checks, and unset fields read
 * null.
 */
package com.dalverix.touchapp.model.entity.user;

import java.io.Serializable;

public class UserRole implements Serializable {
    /**
     * A String, while UserDetail stores userRoleId as an int. Matching a role to a user needs a
     * conversion, for example Integer.parseInt("3") giving 3, which throws on null or non-numeric
     * text.
     */
    private String userRoleId;
    private String userRoleName;
    private String userRoleDisplayName;
    /**
     * Text rather than a boolean, so the accepted status values are fixed by whoever writes them,
     * not by this class.
     */
    private String userRoleActivationStatus;
    private String userRoleCreatedBy;
    private String userRoleCreatedOn;
    private String userRoleLastModifiedOn;
    private String userRoleLastModifiedBy;

    public String getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(String userRoleId) {
        this.userRoleId = userRoleId;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    /**
     * The display name is separate from userRoleName, so the two can differ; nothing copies one
     * into the other.
     */
    public String getUserRoleDisplayName() {
        return userRoleDisplayName;
    }

    public void setUserRoleDisplayName(String userRoleDisplayName) {
        this.userRoleDisplayName = userRoleDisplayName;
    }

    public String getUserRoleActivationStatus() {
        return userRoleActivationStatus;
    }

    public void setUserRoleActivationStatus(String userRoleActivationStatus) {
        this.userRoleActivationStatus = userRoleActivationStatus;
    }

    public String getUserRoleCreatedBy() {
        return userRoleCreatedBy;
    }

    public void setUserRoleCreatedBy(String userRoleCreatedBy) {
        this.userRoleCreatedBy = userRoleCreatedBy;
    }

    public String getUserRoleCreatedOn() {
        return userRoleCreatedOn;
    }

    public void setUserRoleCreatedOn(String userRoleCreatedOn) {
        this.userRoleCreatedOn = userRoleCreatedOn;
    }

    public String getUserRoleLastModifiedOn() {
        return userRoleLastModifiedOn;
    }

    public void setUserRoleLastModifiedOn(String userRoleLastModifiedOn) {
        this.userRoleLastModifiedOn = userRoleLastModifiedOn;
    }

    public String getUserRoleLastModifiedBy() {
        return userRoleLastModifiedBy;
    }

    public void setUserRoleLastModifiedBy(String userRoleLastModifiedBy) {
        this.userRoleLastModifiedBy = userRoleLastModifiedBy;
    }
}
