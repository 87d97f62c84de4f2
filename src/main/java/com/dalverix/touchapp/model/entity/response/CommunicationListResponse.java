/*
 * Carries one communication entry as a flat set of fields that are read and written only through
 * paired getters and setters, with no checks, defaults or derived values. The int fields stay 0
 * until set. Every other value, including dates and visibility flags, is a String that stays null
 * until set. CommunicationResponse holds a List of these, one per entry.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field here is an
 * int or a String, and both of those types serialize.
 */
public class CommunicationListResponse implements Serializable {
    private int communicationId;
    private String communicationSubject;
    private String communicationDescription;
    private String communicationType;
    /**
     * An int, so an absent value reads back as 0 rather than null, and callers cannot tell an
     * unset value from a real 0.
     */
    private int communicationBy;
    private int communicationFor;
    /**
     * Visibility is kept as a String rather than a boolean, so callers compare text; this class
     * enforces no set of allowed values.
     */
    private String communicationVisibilityToParent;
    private String communicationVisibilityToStudent;
    private String communicationActivationStatus;
    /**
     * Dates such as this one and lastReplyOn are raw Strings. This class does no parsing or format
     * check, so whatever format the sender uses passes through unchanged.
     */
    private String communicationGivenOn;
    /**
     * The ...ForCreated and ...ForAssigned fields sit beside the plain roleName and userName
     * fields. Each is independent, and none is filled from another.
     */
    private String roleNameForCreated;
    private String userNameForCreated;
    private String roleNameForAssigned;
    private String roleName;
    private String createdForStudent;
    private String userName;
    /**
     * userImageUrl and profileImageUrl are two separate fields, and setting one leaves the other
     * unchanged, so a caller wanting a picture must choose which one to read.
     */
    private String userImageUrl;
    private String lastReplyOn;
    private String profileImageUrl;

    public int getCommunicationId() {
        return communicationId;
    }

    public void setCommunicationId(int communicationId) {
        this.communicationId = communicationId;
    }

    public String getCommunicationSubject() {
        return communicationSubject;
    }

    public void setCommunicationSubject(String communicationSubject) {
        this.communicationSubject = communicationSubject;
    }

    public String getCommunicationDescription() {
        return communicationDescription;
    }

    public void setCommunicationDescription(String communicationDescription) {
        this.communicationDescription = communicationDescription;
    }

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType;
    }

    public int getCommunicationBy() {
        return communicationBy;
    }

    public void setCommunicationBy(int communicationBy) {
        this.communicationBy = communicationBy;
    }

    public int getCommunicationFor() {
        return communicationFor;
    }

    public void setCommunicationFor(int communicationFor) {
        this.communicationFor = communicationFor;
    }

    public String getCommunicationVisibilityToParent() {
        return communicationVisibilityToParent;
    }

    public void setCommunicationVisibilityToParent(String communicationVisibilityToParent) {
        this.communicationVisibilityToParent = communicationVisibilityToParent;
    }

    public String getCommunicationVisibilityToStudent() {
        return communicationVisibilityToStudent;
    }

    public void setCommunicationVisibilityToStudent(String communicationVisibilityToStudent) {
        this.communicationVisibilityToStudent = communicationVisibilityToStudent;
    }

    public String getCommunicationActivationStatus() {
        return communicationActivationStatus;
    }

    public void setCommunicationActivationStatus(String communicationActivationStatus) {
        this.communicationActivationStatus = communicationActivationStatus;
    }

    public String getCommunicationGivenOn() {
        return communicationGivenOn;
    }

    public void setCommunicationGivenOn(String communicationGivenOn) {
        this.communicationGivenOn = communicationGivenOn;
    }

    public String getRoleNameForCreated() {
        return roleNameForCreated;
    }

    public void setRoleNameForCreated(String roleNameForCreated) {
        this.roleNameForCreated = roleNameForCreated;
    }

    public String getUserNameForCreated() {
        return userNameForCreated;
    }

    public void setUserNameForCreated(String userNameForCreated) {
        this.userNameForCreated = userNameForCreated;
    }

    public String getRoleNameForAssigned() {
        return roleNameForAssigned;
    }

    public void setRoleNameForAssigned(String roleNameForAssigned) {
        this.roleNameForAssigned = roleNameForAssigned;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCreatedForStudent() {
        return createdForStudent;
    }

    public void setCreatedForStudent(String createdForStudent) {
        this.createdForStudent = createdForStudent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getLastReplyOn() {
        return lastReplyOn;
    }

    public void setLastReplyOn(String lastReplyOn) {
        this.lastReplyOn = lastReplyOn;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
