/*
 * A form model with getters and setters for the name, contact number and OTP fields, while
 * userRoleDetailId is write-only. It extends BaseObservable, but its setters do not call
 * notifyPropertyChanged, so bound views see a change only when they read the field again.
 */
package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Verifies a user by the OTP sent to the contact number.
 */
public class VerifyUserRequest extends BaseObservable implements Serializable {

    private int userRoleDetailId;
    private String firstName;
    private String lastName;
    private String contactNo;
    /**
     * otpVerificationCode is kept as a String, so any leading zeros in the code are kept.
     */
    private String otpVerificationCode;

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getOtpVerificationCode() {
        return otpVerificationCode;
    }

    public void setOtpVerificationCode(String otpVerificationCode) {
        this.otpVerificationCode = otpVerificationCode;
    }
}
