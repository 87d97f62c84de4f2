package com.dalverix.touchapp.model.entity.response;

import java.util.List;

/**
 * The e-mail addresses and contact numbers a reset OTP can go to, and the reset code to send it with.
 */
public class ContactsEmailResponse extends BaseResponse {

    private List<String> emailList;
    private List<String> contactNumberList;
    private String resetPasswordCode;

    public List<String> getEmailList() {
        return emailList;
    }

    public List<String> getContactNumberList() {
        return contactNumberList;
    }

    public String getResetPasswordCode() {
        return resetPasswordCode;
    }
}
