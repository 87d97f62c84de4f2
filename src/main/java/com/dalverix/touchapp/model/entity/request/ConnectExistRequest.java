package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Connects a verified account to a login: a new user name and password, or an existing account.
 * userName is the name typed in the form; username is copied from it for the availability check.
 */
public class ConnectExistRequest extends BaseObservable implements Serializable {

    private int userRoleDetailId;
    private String contactNo;
    private String userName;
    private String username;
    private String password;
    private String confirmPassword;
    private boolean existAccount;
    private String userDeviceToken;

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public boolean isExistAccount() {
        return existAccount;
    }

    public void setExistAccount(boolean existAccount) {
        this.existAccount = existAccount;
    }

    public void setUserDeviceToken(String userDeviceToken) {
        this.userDeviceToken = userDeviceToken;
    }
}
