/*
 * Extends BaseObservable for data binding, but no setter calls notifyPropertyChanged, so bound
 * views are not told when code changes these fields.
 */
package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * The reset password form: user name and the new password twice.
 */
public class ResetPwdRequest extends BaseObservable implements Serializable {

    private String userName;
    private String password;
    /**
     * confirmPassword is stored separately from password, and nothing here checks that the two
     * match.
     */
    private String confirmPassword;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
}
