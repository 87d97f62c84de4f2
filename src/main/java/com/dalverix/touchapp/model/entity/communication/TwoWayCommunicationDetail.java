/*
 * Holds one reply within a communication as a mutable, serializable bean: the reply's identity and
 * text, the author's role-detail id and names, a status and two timestamps as text, and two flags.
 * Each field has one getter and one setter that store and return the value as is, with no
 * validation and no derived values, so the object carries whatever the code filling it supplies.
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and any member
 * change stops instances serialized before it from being read back.
 */
package com.dalverix.touchapp.model.entity.communication;

import java.io.Serializable;

public class TwoWayCommunicationDetail implements Serializable {

    /**
     * The primitive ids default to 0 when never set, so an unset id cannot be told apart from a
     * real id of 0.
     */
    private int communicationReplyId;
    private int communicationId;
    private String communicationReplyText;
    private int communicationReplyByUserRoleDetailId;
    /**
     * The status is free text; nothing here limits it to a fixed set of values.
     */
    private String communicationReplyActivationStatus;
    /**
     * Both timestamps are kept only as strings; this class neither parses nor compares them, so
     * any ordering by date must be done by the caller after parsing.
     */
    private String communicationReplyCreatedOnAsString;
    private String communicationReplyLastModifiedOnAsString;
    /**
     * Both flags default to false and change only through their setters; neither is derived from
     * the user id above.
     */
    private boolean communicationReplyOwner;
    private boolean communicationReplyFromParent;

    private String firstName;
    private String lastName;
    /**
     * The display name is stored on its own and is not built from the first and last names, so the
     * three values can disagree.
     */
    private String displayName;
    private String profileImageUrl;

    public int getCommunicationReplyId() {
        return communicationReplyId;
    }

    public void setCommunicationReplyId(int communicationReplyId) {
        this.communicationReplyId = communicationReplyId;
    }

    public int getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(int communicationId) {
        this.communicationId = communicationId;
    }

    public String getCommunicationReplyText() {
        return communicationReplyText;
    }

    public void setCommunicationReplyText(String communicationReplyText) {
        this.communicationReplyText = communicationReplyText;
    }

    public int getCommunicationReplyByUserRoleDetailId() {
        return communicationReplyByUserRoleDetailId;
    }

    public void setCommunicationReplyByUserRoleDetailId(int communicationReplyByUserRoleDetailId) {
        this.communicationReplyByUserRoleDetailId = communicationReplyByUserRoleDetailId;
    }

    public String getCommunicationReplyActivationStatus() {
        return communicationReplyActivationStatus;
    }

    public void setCommunicationReplyActivationStatus(String communicationReplyActivationStatus) {
        this.communicationReplyActivationStatus = communicationReplyActivationStatus;
    }

    public String getCommunicationReplyCreatedOnAsString() {
        return communicationReplyCreatedOnAsString;
    }

    public void setCommunicationReplyCreatedOnAsString(String communicationReplyCreatedOnAsString) {
        this.communicationReplyCreatedOnAsString = communicationReplyCreatedOnAsString;
    }

    public String getCommunicationReplyLastModifiedOnAsString() {
        return communicationReplyLastModifiedOnAsString;
    }

    public void setCommunicationReplyLastModifiedOnAsString(String communicationReplyLastModifiedOnAsString) {
        this.communicationReplyLastModifiedOnAsString = communicationReplyLastModifiedOnAsString;
    }

    public boolean isCommunicationReplyOwner() {
        return communicationReplyOwner;
    }

    public void setCommunicationReplyOwner(boolean communicationReplyOwner) {
        this.communicationReplyOwner = communicationReplyOwner;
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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public boolean isCommunicationReplyFromParent() {
        return communicationReplyFromParent;
    }

    public void setCommunicationReplyFromParent(boolean communicationReplyFromParent) {
        this.communicationReplyFromParent = communicationReplyFromParent;
    }
}
