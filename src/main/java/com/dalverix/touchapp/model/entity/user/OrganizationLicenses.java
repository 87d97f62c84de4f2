/*
 * Describes one license entry of an organization: its id, start and end dates, audit fields, the
 * feature it covers, and two separate switches for app and web activation. Dates and ids are
 * strings with no parsing or checks. The two activation flags are primitive booleans, so they read
 * false until set and can never be null. Organization holds an array of these.
 */
package com.dalverix.touchapp.model.entity.user;

import java.io.Serializable;

public class OrganizationLicenses implements Serializable {
    private String organizationLicenseId;
    private String organizationLicenseStartDate;
    private String organizationLicenseEndDate;
    private String organizationLicenseCreatedBy;
    private String organizationLicenseCreatedOn;
    private String organizationLicenseLastModifiedOn;
    private String organizationLicenseLastModifiedBy;
    /**
     * The default false means a new license is off for the app until
     * setOrganizationLicenseAppActivationStatus(true) runs. The web flag below is independent, so
     * a license can be active on one and not the other.
     */
    private boolean organizationLicenseAppActivationStatus;
    private boolean organizationLicenseWebActivationStatus;
    /**
     * A plain string link to a feature; nothing in this class checks that the feature exists.
     */
    private String featureId;

    /**
     * Start and end dates are free text. Checking whether a date falls between them needs all
     * three values parsed in one agreed format first.
     */
    public void setOrganizationLicenseStartDate(String organizationLicenseStartDate) {
        this.organizationLicenseStartDate = organizationLicenseStartDate;
    }

    public void setOrganizationLicenseEndDate(String organizationLicenseEndDate) {
        this.organizationLicenseEndDate = organizationLicenseEndDate;
    }

    public void setOrganizationLicenseCreatedOn(String organizationLicenseCreatedOn) {
        this.organizationLicenseCreatedOn = organizationLicenseCreatedOn;
    }

    public void setOrganizationLicenseLastModifiedOn(String organizationLicenseLastModifiedOn) {
        this.organizationLicenseLastModifiedOn = organizationLicenseLastModifiedOn;
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public boolean isOrganizationLicenseAppActivationStatus() {
        return organizationLicenseAppActivationStatus;
    }

    public void setOrganizationLicenseAppActivationStatus(boolean organizationLicenseAppActivationStatus) {
        this.organizationLicenseAppActivationStatus = organizationLicenseAppActivationStatus;
    }

    public String getOrganizationLicenseCreatedBy() {
        return organizationLicenseCreatedBy;
    }

    public void setOrganizationLicenseCreatedBy(String organizationLicenseCreatedBy) {
        this.organizationLicenseCreatedBy = organizationLicenseCreatedBy;
    }

    public String getOrganizationLicenseId() {
        return organizationLicenseId;
    }

    public void setOrganizationLicenseId(String organizationLicenseId) {
        this.organizationLicenseId = organizationLicenseId;
    }

    public String getOrganizationLicenseLastModifiedBy() {
        return organizationLicenseLastModifiedBy;
    }

    public void setOrganizationLicenseLastModifiedBy(String organizationLicenseLastModifiedBy) {
        this.organizationLicenseLastModifiedBy = organizationLicenseLastModifiedBy;
    }

    public boolean isOrganizationLicenseWebActivationStatus() {
        return organizationLicenseWebActivationStatus;
    }

    public void setOrganizationLicenseWebActivationStatus(boolean organizationLicenseWebActivationStatus) {
        this.organizationLicenseWebActivationStatus = organizationLicenseWebActivationStatus;
    }
}
