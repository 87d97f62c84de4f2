/*
 * Holds one role account: its session token, identity, organisation, permission flags and fee
 * settings, followed by a parallel block of child-prefixed fields with their own setters. Screens
 * read it through getters, and setters let code update most of it in place after it is loaded. Int
 * fields fall back to 0, boolean fields to false and reference fields to null whenever no value is
 * given, and no accessor checks or converts what it stores.
 */
package com.dalverix.touchapp.model.entity.user;

import com.dalverix.touchapp.model.entity.response.BaseResponse;

import java.io.Serializable;

/**
 * The signed-in role account, as login, switchAccount and the registrations return it. It is kept
 * in the event state and, as JSON, in the CURRENT_USER_DETAILS preference. For a parent the child*
 * fields describe the child whose data the screens show.
 */
public class User extends BaseResponse implements Serializable {
    /**
     * authenticationToken has no setter, so the token stays whatever the object was filled with.
     */
    private String authenticationToken;
    /**
     * userDetailId and userRoleDetailId are separate ints, each with its own setter; setting one
     * never touches the other, and either reads 0 when missing.
     */
    private int userDetailId;
    private int userRoleDetailId;
    private String userRoleName;
    /**
     * Java serialization of a User also writes this object when it is non-null, so its class must
     * be serializable or writing the User fails with NotSerializableException.
     */
    private UserDetail userDetail;
    private int organizationId;
    private String organizationName;
    private String organizationLogoUrl;
    private String organizationType;
    private String organizationMembershipType;
    /**
     * An int, so a missing academic year reads as 0 rather than null.
     */
    private int currentAcademicYearId;
    private String userName;
    private String userFirstName;
    private String userLastName;
    private String userDisplayName;
    private String userProfileImageUrl;
    private String emailAddress;
    private String contactNo;
    private String gender;
    private String standard;
    private String division;
    private String rollNumber;
    /**
     * blockedUser, securityPinSet and the two allow flags below are primitive booleans, so a value
     * never given reads as false: not blocked, no pin set, comments and profile picture changes
     * not allowed.
     */
    private boolean blockedUser;
    /**
     * securityPinSet has no setter and is stored apart from securityPin; isSecurityPinSet returns
     * the flag without looking at the pin.
     */
    private boolean securityPinSet;
    private String securityPin;
    private boolean allowCommentsForOrganization;
    private boolean allowChangeProfilePicForOrganization;
    /** The organisation's fee settings; its payment mode decides whether fees are paid online. */
    private FeesConfigurations feesConfigurations;

    /**
     * The child fields repeat the user's own kinds of data under separate names; for an account
     * with no child data the ints read 0 and the strings null, so code cannot tell a child id
     * never given from one given as 0.
     */
    private int childUserRoleDetailId;
    private int childUserRoleId;
    private String childUserRoleName;
    private String childUserFirstName;
    private String childUserLastName;
    private String childUserDisplayName;
    private String childUserProfileImageUrl;
    private int childOrganizationId;
    private String childOrganizationName;
    private String childOrganizationType;
    private String childOrganizationMembershipType;
    private String childStandard;
    private String childDivision;
    private String childRollNumber;
    private String childEmail;
    private String childContactNo;

    /**
     * Returns the stored token unchanged, or null if the object was filled without one.
     */
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public int getUserDetailId() {
        return userDetailId;
    }

    public void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    /**
     * Returns the held UserDetail itself, not a copy, so changes made through it show in this User
     * and in anything else holding it.
     */
    public UserDetail getUserDetail() {
        return userDetail;
    }

    /**
     * Replaces the reference only; the old UserDetail is not changed, and anything still holding
     * it keeps the old data.
     */
    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationLogoUrl() {
        return organizationLogoUrl;
    }

    public void setOrganizationLogoUrl(String organizationLogoUrl) {
        this.organizationLogoUrl = organizationLogoUrl;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setOrganizationMembershipType(String organizationMembershipType) {
        this.organizationMembershipType = organizationMembershipType;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public String getUserProfileImageUrl() {
        return userProfileImageUrl;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        this.userProfileImageUrl = userProfileImageUrl;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * standard, division and rollNumber have getters but no setters, unlike most of the user's
     * other fields, so they keep the values the object was filled with.
     */
    public String getStandard() {
        return standard;
    }

    public String getDivision() {
        return division;
    }

    public String getRollNumber() {
        return rollNumber;
    }

    public boolean isBlockedUser() {
        return blockedUser;
    }

    public void setBlockedUser(boolean blockedUser) {
        this.blockedUser = blockedUser;
    }

    public boolean isSecurityPinSet() {
        return securityPinSet;
    }

    /**
     * Returns the stored pin text as it is, with no setter to change it here.
     */
    public String getSecurityPin() {
        return securityPin;
    }

    public boolean isAllowCommentsForOrganization() {
        return allowCommentsForOrganization;
    }

    public void setAllowCommentsForOrganization(boolean allowCommentsForOrganization) {
        this.allowCommentsForOrganization = allowCommentsForOrganization;
    }

    public boolean isAllowChangeProfilePicForOrganization() {
        return allowChangeProfilePicForOrganization;
    }

    public void setAllowChangeProfilePicForOrganization(boolean allowChangeProfilePicForOrganization) {
        this.allowChangeProfilePicForOrganization = allowChangeProfilePicForOrganization;
    }

    /**
     * Returns the held object itself, or null when no fee settings were given; there is no setter.
     */
    public FeesConfigurations getFeesConfigurations() {
        return feesConfigurations;
    }

    /**
     * Reads 0 when no child role detail id was set.
     */
    public int getChildUserRoleDetailId() {
        return childUserRoleDetailId;
    }

    /**
     * Child setters write only the child field; for example setChildOrganizationId(5) leaves
     * organizationId unchanged.
     */
    public void setChildUserRoleDetailId(int childUserRoleDetailId) {
        this.childUserRoleDetailId = childUserRoleDetailId;
    }

    public void setChildUserRoleId(int childUserRoleId) {
        this.childUserRoleId = childUserRoleId;
    }

    public void setChildUserRoleName(String childUserRoleName) {
        this.childUserRoleName = childUserRoleName;
    }

    public String getChildUserFirstName() {
        return childUserFirstName;
    }

    public void setChildUserFirstName(String childUserFirstName) {
        this.childUserFirstName = childUserFirstName;
    }

    public String getChildUserLastName() {
        return childUserLastName;
    }

    public void setChildUserLastName(String childUserLastName) {
        this.childUserLastName = childUserLastName;
    }

    public String getChildUserDisplayName() {
        return childUserDisplayName;
    }

    public void setChildUserDisplayName(String childUserDisplayName) {
        this.childUserDisplayName = childUserDisplayName;
    }

    public String getChildUserProfileImageUrl() {
        return childUserProfileImageUrl;
    }

    public void setChildUserProfileImageUrl(String childUserProfileImageUrl) {
        this.childUserProfileImageUrl = childUserProfileImageUrl;
    }

    public int getChildOrganizationId() {
        return childOrganizationId;
    }

    public void setChildOrganizationId(int childOrganizationId) {
        this.childOrganizationId = childOrganizationId;
    }

    public void setChildOrganizationName(String childOrganizationName) {
        this.childOrganizationName = childOrganizationName;
    }

    public void setChildOrganizationType(String childOrganizationType) {
        this.childOrganizationType = childOrganizationType;
    }

    public void setChildOrganizationMembershipType(String childOrganizationMembershipType) {
        this.childOrganizationMembershipType = childOrganizationMembershipType;
    }

    /**
     * These five child fields have getters but no setters, so they keep the values the object was
     * filled with.
     */
    public String getChildStandard() {
        return childStandard;
    }

    public String getChildDivision() {
        return childDivision;
    }

    public String getChildRollNumber() {
        return childRollNumber;
    }

    public String getChildEmail() {
        return childEmail;
    }

    public String getChildContactNo() {
        return childContactNo;
    }
}
