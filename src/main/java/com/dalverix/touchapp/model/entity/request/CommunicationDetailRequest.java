/*
 * Serializable holder for three ids that name one communication and the user roles that ask for
 * its details. All three are plain ints that start at 0 until set.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

public class CommunicationDetailRequest implements Serializable {

    private int communicationId;
    /**
     * Kept separate from userRoleDetailId, so a caller may set the two to different values.
     */
    private  int loggedInUserRoleDetailId;
    private int userRoleDetailId;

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

    public int getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(int communicationId) {
        this.communicationId = communicationId;
    }
}
