/*
 * Carries a user's account, role and organization data, plus a parallel set of child-prefixed
 * fields holding the same kinds of values. It extends BaseResponse, so it can be passed wherever
 * that response type is expected. It adds only plain fields, each with one getter and one setter.
 * Numeric ids are primitive ints and flags are primitive booleans, so an unset id reads 0 and an
 * unset flag reads false, never null.
 */
package com.dalverix.touchapp.model.entity.user;

import com.dalverix.touchapp.model.entity.response.BaseResponse;

import java.io.Serializable;

public class UserDetail extends BaseResponse implements Serializable {
    /**
     * The ids are ints with default 0, so callers cannot tell a missing value from an id of 0.
     */
    private int userDetailId;
    /**
     * defaultUserRoleDetailId and userRoleDetailId are separate fields with no rule tying them
     * together, so the class allows them to differ.
     */
    private int defaultUserRoleDetailId;
    private int userRoleDetailId;
    private int userRoleId;
    private int organizationId;
    /**
     * A plain string with no expiry or format rule in this class.
     */
    private String forgotPasswordCode;
    private String userName;
    private String password;
    private String userCreatedBy;
    /**
     * Audit values are strings, as in the other entities in this package, so no date format is
     * enforced.
     */
    private String userCreatedOn;
    private String userLastModifiedBy;
    private String userLastModifiedOn;
    /**
     * The role name, role display name and organization name, type and membership type are copies
     * held as plain strings. Changing an Organization or UserRole object does not update them.
     */
    private String userRoleName;
    private String userRoleDisplayName;
    private String organizationName;
    private String organizationType;
    private String organizationMembershipType;

    /**
     * Name parts and display name are stored separately. No method builds the display name from
     * the first and last names, so each must be set on its own.
     */
    private String userFirstName;
    private String userLastName;
    private String userProfileImageUrl;
    private String userDisplayName;

    /**
     * The child-prefixed block repeats most of the user fields above: role detail id, names,
     * image, role, organization and display name. It follows the same defaults, 0 for ints and
     * null for strings.
     */
    private int childUserRoleDetailId;
    private String childUserFirstName;
    private String childUserLastName;
    private String childUserProfileImageUrl;
    /**
     * An int like userRoleId, while UserRole keeps its id as a String.
     */
    private int childUserRoleId;
    private String childUserRoleName;
    /**
     * Independent of organizationId above; the class does not require the two to match.
     */
    private int childOrganizationId;
    private String childOrganizationName;
    private String childOrganizationType;
    private String childOrganizationMembershipType;
    private String childUserDisplayName;
    /**
     * A primitive flag, false until set, so an object built without calling setBlockedUser(true)
     * reports the user as not blocked.
     */
    private boolean blockedUser;
    /**
     * Defaults to false until setChkMail runs; contactMail below is a separate string that this
     * flag neither fills nor clears.
     */
    private boolean chkMail;
    private String contactMail;

    public int getUserDetailId() {
        return userDetailId;
    }

    /**
     * Accepts any int, including negatives; no range check is made.
     */
    public void setUserDetailId(int userDetailId) {
        this.userDetailId = userDetailId;
    }

    public int getDefaultUserRoleDetailId() {
        return defaultUserRoleDetailId;
    }

    public void setDefaultUserRoleDetailId(int defaultUserRoleDetailId) {
        this.defaultUserRoleDetailId = defaultUserRoleDetailId;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getUserRoleId() {
        return userRoleId;
    }

    public void setUserRoleId(int userRoleId) {
        this.userRoleId = userRoleId;
    }

    /**
     * Returns the int id. Compare it with Organization.getOrganizationId() only after converting
     * one side, for example String.valueOf(12) giving "12", since that getter returns a String.
     */
    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getForgotPasswordCode() {
        return forgotPasswordCode;
    }

    public void setForgotPasswordCode(String forgotPasswordCode) {
        this.forgotPasswordCode = forgotPasswordCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserCreatedBy() {
        return userCreatedBy;
    }

    public void setUserCreatedBy(String userCreatedBy) {
        this.userCreatedBy = userCreatedBy;
    }

    public String getUserCreatedOn() {
        return userCreatedOn;
    }

    public void setUserCreatedOn(String userCreatedOn) {
        this.userCreatedOn = userCreatedOn;
    }

    public String getUserLastModifiedBy() {
        return userLastModifiedBy;
    }

    public void setUserLastModifiedBy(String userLastModifiedBy) {
        this.userLastModifiedBy = userLastModifiedBy;
    }

    public String getUserLastModifiedOn() {
        return userLastModifiedOn;
    }

    public void setUserLastModifiedOn(String userLastModifiedOn) {
        this.userLastModifiedOn = userLastModifiedOn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRoleName() {
        return userRoleName;
    }

    public void setUserRoleName(String userRoleName) {
        this.userRoleName = userRoleName;
    }

    public String getUserRoleDisplayName() {
        return userRoleDisplayName;
    }

    public void setUserRoleDisplayName(String userRoleDisplayName) {
        this.userRoleDisplayName = userRoleDisplayName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public String getOrganizationMembershipType() {
        return organizationMembershipType;
    }

    public void setOrganizationMembershipType(String organizationMembershipType) {
        this.organizationMembershipType = organizationMembershipType;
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

    public String getUserProfileImageUrl() {
        return userProfileImageUrl;
    }

    public void setUserProfileImageUrl(String userProfileImageUrl) {
        this.userProfileImageUrl = userProfileImageUrl;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }

    public int getChildUserRoleDetailId() {
        return childUserRoleDetailId;
    }

    public void setChildUserRoleDetailId(int childUserRoleDetailId) {
        this.childUserRoleDetailId = childUserRoleDetailId;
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

    public String getChildUserProfileImageUrl() {
        return childUserProfileImageUrl;
    }

    public void setChildUserProfileImageUrl(String childUserProfileImageUrl) {
        this.childUserProfileImageUrl = childUserProfileImageUrl;
    }

    public int getChildUserRoleId() {
        return childUserRoleId;
    }

    public void setChildUserRoleId(int childUserRoleId) {
        this.childUserRoleId = childUserRoleId;
    }

    public String getChildUserRoleName() {
        return childUserRoleName;
    }

    public void setChildUserRoleName(String childUserRoleName) {
        this.childUserRoleName = childUserRoleName;
    }

    public int getChildOrganizationId() {
        return childOrganizationId;
    }

    public void setChildOrganizationId(int childOrganizationId) {
        this.childOrganizationId = childOrganizationId;
    }

    public String getChildOrganizationName() {
        return childOrganizationName;
    }

    public void setChildOrganizationName(String childOrganizationName) {
        this.childOrganizationName = childOrganizationName;
    }

    public String getChildOrganizationType() {
        return childOrganizationType;
    }

    public void setChildOrganizationType(String childOrganizationType) {
        this.childOrganizationType = childOrganizationType;
    }

    public String getChildOrganizationMembershipType() {
        return childOrganizationMembershipType;
    }

    public void setChildOrganizationMembershipType(String childOrganizationMembershipType) {
        this.childOrganizationMembershipType = childOrganizationMembershipType;
    }

    public String getChildUserDisplayName() {
        return childUserDisplayName;
    }

    public void setChildUserDisplayName(String childUserDisplayName) {
        this.childUserDisplayName = childUserDisplayName;
    }

    /**
     * Returns the stored flag only; nothing in this class acts on it.
     */
    public boolean isBlockedUser() {
        return blockedUser;
    }

    public void setBlockedUser(boolean blockedUser) {
        this.blockedUser = blockedUser;
    }

    public boolean isChkMail() {
        return chkMail;
    }

    public void setChkMail(boolean chkMail) {
        this.chkMail = chkMail;
    }

    /**
     * Returns null until setContactMail runs; no format check is made on the address.
     */
    public String getContactMail() {
        return contactMail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }
}
