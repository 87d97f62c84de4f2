/*
 * Read-only reply fields on top of BaseResponse: ids and names of the matched role account plus
 * two existence flags, with getters only.
 */
package com.dalverix.touchapp.model.entity.user;

import com.dalverix.touchapp.model.entity.response.BaseResponse;

/**
 * The account an activation code belongs to, and whether it already has a login or contact number.
 */
public class ActivationCodeVerifyResponse extends BaseResponse {

    private int userRoleDetailId;
    private String userRoleName;
    private String firstName;
    private String lastName;
    private String userName;
    private String contactNo;
    /**
     * Both flags are primitive booleans, so a reply without them reads as false, the same as a
     * reply saying the user or the number does not exist.
     */
    private boolean userExists;
    private boolean contactNoExists;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserName() {
        return userName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public boolean isUserExists() {
        return userExists;
    }

    public boolean isContactNoExists() {
        return contactNoExists;
    }
}
