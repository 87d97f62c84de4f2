/*
 * Holds a dashboard snapshot: per-category int counts, license details, account and organization
 * flags, app version data and the current academic year id. Every member is a stored value with a
 * plain getter and setter. Nothing is computed, checked or kept consistent between fields. Ints
 * default to 0, booleans to false, and object or String fields to null until set.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.dashboard.LicenseDetail;

import java.io.Serializable;

public class DashboardUnreadStoryResponse extends BaseResponse implements Serializable {
    /**
     * The count fields keep upper-case names, and the accessors copy them verbatim (getALL,
     * setUPCOMING_STORY), so a JavaBean tool sees properties named ALL and UPCOMING_STORY. ALL is
     * stored on its own and is never summed from the other counts: with ANNOUNCEMENT 2 and POST 3
     * set, getALL still returns 0 until setALL is called.
     */
    private int ALL;
    private int ANNOUNCEMENT;
    private int POST;
    private int QUIZ;
    private int POLL;
    private int ASSIGNMENT;
    private int COMMUNICATION;
    private int UPCOMING_STORY;
    /**
     * Held as a whole LicenseDetail object that is null until set, so callers reading its members
     * must handle that case.
     */
    private LicenseDetail licenseDetail;
    /**
     * The blocked and activated flags are independent booleans, and nothing stops both from being
     * true at once.
     */
    private boolean userBlockedStatus;
    private boolean userActivated;
    private boolean securityPinSet;
    private boolean allowCommentsForOrganization;
    private boolean allowChangeProfilePicForOrganization;
    /**
     * The version number and version name are separate fields, and setting one does not update the
     * other.
     */
    private int appVersionNo;
    private String appVersionName;
    /**
     * An int id that reads 0 when never set.
     */
    private int currentAcademicYearId;
    private boolean genderValueAvailable;
    /**
     * The logo URL is kept as a String with no format check and is null until set.
     */
    private String organizationLogoUrl;

    public String getOrganizationLogoUrl() {
        return organizationLogoUrl;
    }

    public void setOrganizationLogoUrl(String organizationLogoUrl) {
        this.organizationLogoUrl = organizationLogoUrl;
    }

    public boolean isGenderValueAvailable() {
        return genderValueAvailable;
    }

    public void setGenderValueAvailable(boolean genderValueAvailable) {
        this.genderValueAvailable = genderValueAvailable;
    }

    public int getANNOUNCEMENT() {
        return ANNOUNCEMENT;
    }

    public void setANNOUNCEMENT(int ANNOUNCEMENT) {
        this.ANNOUNCEMENT = ANNOUNCEMENT;
    }

    public int getALL() {
        return ALL;
    }

    public void setALL(int ALL) {
        this.ALL = ALL;
    }

    public int getQUIZ() {
        return QUIZ;
    }

    public void setQUIZ(int QUIZ) {
        this.QUIZ = QUIZ;
    }

    public int getPOST() {
        return POST;
    }

    public void setPOST(int POST) {
        this.POST = POST;
    }

    public int getASSIGNMENT() {
        return ASSIGNMENT;
    }

    public void setASSIGNMENT(int ASSIGNMENT) {
        this.ASSIGNMENT = ASSIGNMENT;
    }

    public int getPOLL() {
        return POLL;
    }

    public void setPOLL(int POLL) {
        this.POLL = POLL;
    }

    public LicenseDetail getLicenseDetail() {
        return licenseDetail;
    }

    public void setLicenseDetail(LicenseDetail licenseDetail) {
        this.licenseDetail = licenseDetail;
    }

    public boolean isUserBlockedStatus() {
        return userBlockedStatus;
    }

    public void setUserBlockedStatus(boolean userBlockedStatus) {
        this.userBlockedStatus = userBlockedStatus;
    }

    public boolean isUserActivated() {
        return userActivated;
    }

    public void setUserActivated(boolean userActivated) {
        this.userActivated = userActivated;
    }

    public int getCOMMUNICATION() {
        return COMMUNICATION;
    }

    public void setCOMMUNICATION(int COMMUNICATION) {
        this.COMMUNICATION = COMMUNICATION;
    }

    public boolean isSecurityPinSet() {
        return securityPinSet;
    }

    public void setSecurityPinSet(boolean securityPinSet) {
        this.securityPinSet = securityPinSet;
    }

    public int getUPCOMING_STORY() {
        return UPCOMING_STORY;
    }

    public void setUPCOMING_STORY(int UPCOMING_STORY) {
        this.UPCOMING_STORY = UPCOMING_STORY;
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

    public int getAppVersionNo() {
        return appVersionNo;
    }

    public void setAppVersionNo(int appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
