/*
 * Data-binding model for registering an organization and its first contact person. It extends
 * BaseObservable and is also Serializable. Each setter only stores its value, and none calls the
 * notify methods inherited from BaseObservable. Every String setter except
 * setOrganizationContactNo trims its argument, so those setters need non-null input.
 */
package com.dalverix.touchapp.model.entity.request;

import android.databinding.BaseObservable;

import java.io.Serializable;

public class CreateOrganizationRequest extends BaseObservable implements Serializable {

    private String organizationName;
    private String organizationContactNo;
    private String firstName;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName.trim();
    }

    public String getOrganizationContactNo() {
        return organizationContactNo;
    }

    public void setOrganizationContactNo(String organizationContactNo) {
        // Stored without trimming, unlike setContactNo, so surrounding spaces in this number are
        // kept.
        this.organizationContactNo = organizationContactNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        // Trims before storing; a null argument throws NullPointerException from trim.
        this.firstName = firstName.trim();
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName.trim();
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        // Trimmed, so " 12345 " is stored as "12345".
        this.contactNo = contactNo.trim();
    }

    public String getOrganizationEmail() {
        return organizationEmail;
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail.trim();
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode.trim();
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress.trim();
    }

    /**
     * Fields declared after the accessors still behave as ordinary instance fields, starting as
     * null until set.
     */
    private String lastName;
    private String contactNo;
    private String organizationEmail;
    private String organizationCode;
    /**
     * Held apart from organizationEmail, so the contact's address and the organization's address
     * can differ.
     */
    private String emailAddress;
}
