package com.dalverix.touchapp.model.entity.request;

import java.io.Serializable;

/**
 * Asks for the contacts of a user name, to choose where the reset OTP goes.
 */
public class ContactEmailRequest implements Serializable {

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
