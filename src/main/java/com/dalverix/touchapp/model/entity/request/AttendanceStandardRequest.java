/*
 * Request holding a logged-in user's role detail id and an organization id; unlike the other
 * request classes here, it is not Serializable.
 */
package com.dalverix.touchapp.model.entity.request;

public class AttendanceStandardRequest {

    /**
     * The fields are package-private, so code in the same package can read or write them without
     * the accessors.
     */
    int loggedInUserRoleDetailId;
    int organizationId;

    public int getLoggedInUserRoleDetailId() {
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
}
