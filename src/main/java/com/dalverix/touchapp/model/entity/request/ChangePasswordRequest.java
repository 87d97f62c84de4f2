/*
 * A request body filled by setters. userId, userDetailId and requestType are write-only, while the
 * three password fields also have getters, which lets calling code read them back before sending.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Changes the logged-in user's password.
 */
public class ChangePasswordRequest implements Serializable {

    /**
     * userId and userDetailId are primitive ints, so an id whose setter is never called stays 0
     * rather than null.
     */
    private int userId;
    private int userDetailId;
    private String oldpassword;
    private String newpassword;
    private String confirmpassword;
    private String requestType;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }

    public String getOldpassword() {
        return oldpassword;
    }

    public void setOldpassword(String oldpassword) {
        this.oldpassword = oldpassword;
    }

    public String getNewpassword() {
        return newpassword;
    }

    public void setNewpassword(String newpassword) {
        this.newpassword = newpassword;
    }

    public String getConfirmpassword() {
        return confirmpassword;
    }

    public void setConfirmpassword(String confirmpassword) {
        this.confirmpassword = confirmpassword;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
