/*
 * A write-only request body: every field has a setter and none has a getter. resetPasswordCode
 * carries the code that ContactsEmailResponse returns with the contact lists.
 */
package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Sends a password reset OTP to one of the user's contacts.
 */
public class SendOTPRequest implements Serializable {

    private String userName;
    private String emailId;
    private String contactNo;
    private String resetPasswordCode;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setResetPasswordCode(String resetPasswordCode) {
        this.resetPasswordCode = resetPasswordCode;
    }
}
