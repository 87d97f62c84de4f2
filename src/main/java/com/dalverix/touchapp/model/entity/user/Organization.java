/*
 * Carries one organization's descriptive, contact, audit, limit and alias data as a mutable bean,
 * together with the array of its licenses. Every scalar field is a String, including counts,
 * limits, dates and the activation status. Any arithmetic, date comparison or status test must
 * therefore parse the text first, and an unset field reads as null. Each getter and setter pair
 * touches exactly one field and makes no checks, so callers can fill the object in any order.
 * Because this class and OrganizationLicenses both implement Serializable, an organization and its
 * license array can be serialized together.
 */
package com.dalverix.touchapp.model.entity.user;

import java.io.Serializable;

public class Organization implements Serializable {

    /**
     * Held as text, whereas UserDetail keeps organizationId as an int. Matching the two needs a
     * conversion, for example Integer.parseInt("12") giving 12, which throws on null or
     * non-numeric text.
     */
    private String organizationId;
    private String organizationName;
    private String organizationDisplayName;
    private String organizationAddress;
    private String organizationCity;
    private String organizationState;
    private String organizationPincode;
    private String organizationContact;
    private String organizationEmail;
    private String organizationCode;
    private String organizationLogoURL;
    private String organizationType;
    private String organizationMembershipType;
    private String organizationMembershipLicenseNumber;
    private String organizationCreatedBy;
    /**
     * The audit timestamps are plain strings in no format this class enforces. Sorting them as
     * text matches time order only if every writer uses the same sortable layout.
     */
    private String organizationCreatedOn;
    private String organizationLastModifiedOn;
    private String organizationLastModifiedBy;
    /**
     * A String rather than a boolean, unlike the two activation flags in OrganizationLicenses. Its
     * allowed values are set by whoever fills it, not by this class.
     */
    private String organizationActivationStatus;
    private String organizationAdmin;

    private String organizationDescription;
    /**
     * Stored as text, so a count such as "250" must be parsed before it is compared with a
     * creation limit. A null value makes Integer.parseInt throw.
     */
    private String organizationStudentCount;
    private String organizationRules;
    private String organizationBoard;
    private String organizationMedium;
    /**
     * The three limits are strings too, so comparing them as text goes wrong: "100" sorts before
     * "50". Compare parsed numbers instead.
     */
    private String organizationTeacherCreationLimit;
    private String organizationStudentCreationLimit;
    private String organizationDataStorageLimit;

    /**
     * Four per-organization labels for the teacher, student, parent and admin roles. Nothing in
     * this class ties them to UserRole names, and each is null until set, so display code needs
     * its own fallback.
     */
    private String organizationTeacherAlias;
    private String organizationStudentAlias;
    private String organizationParentAlias;
    private String organizationAdminAlias;

    public String getOrganizationParentAlias() {
        return organizationParentAlias;
    }

    public void setOrganizationParentAlias(String organizationParentAlias) {
        this.organizationParentAlias = organizationParentAlias;
    }

    public String getOrganizationAdminAlias() {
        return organizationAdminAlias;
    }

    public void setOrganizationAdminAlias(String organizationAdminAlias) {
        this.organizationAdminAlias = organizationAdminAlias;
    }

    public String getOrganizationTeacherAlias() {
        return organizationTeacherAlias;
    }

    public void setOrganizationTeacherAlias(String organizationTeacherAlias) {
        this.organizationTeacherAlias = organizationTeacherAlias;
    }

    public String getOrganizationStudentAlias() {
        return organizationStudentAlias;
    }

    public void setOrganizationStudentAlias(String organizationStudentAlias) {
        this.organizationStudentAlias = organizationStudentAlias;
    }

    /**
     * Returns the admin value as plain text; nothing in this class links it to a UserDetail or
     * UserRole object.
     */
    public String getOrganizationAdmin() {
        return organizationAdmin;
    }

    public void setOrganizationAdmin(String organizationAdmin) {
        this.organizationAdmin = organizationAdmin;
    }

    /**
     * Returns the stored array itself, not a copy, so writing to an element through the result
     * changes this organization's licenses. The result is null until the setter has run.
     */
    public OrganizationLicenses[] getOrganizationLicenses() {
        return organizationLicenses;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through this object;
     * passing null clears the licenses.
     */
    public void setOrganizationLicenses(OrganizationLicenses[] organizationLicenses) {
        this.organizationLicenses = organizationLicenses;
    }

    /**
     * Each element's activation flags default to false, so an array filled with freshly built
     * elements reports every feature as inactive on both app and web.
     */
    private OrganizationLicenses[] organizationLicenses;

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationDisplayName() {
        return organizationDisplayName;
    }

    public void setOrganizationDisplayName(String organizationDisplayName) {
        this.organizationDisplayName = organizationDisplayName;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public String getOrganizationCity() {
        return organizationCity;
    }

    public void setOrganizationCity(String organizationCity) {
        this.organizationCity = organizationCity;
    }

    public String getOrganizationState() {
        return organizationState;
    }

    public void setOrganizationState(String organizationState) {
        this.organizationState = organizationState;
    }

    /**
     * Kept as a String, so leading zeros in a code such as "012345" survive, which an int field
     * would drop.
     */
    public String getOrganizationPincode() {
        return organizationPincode;
    }

    public void setOrganizationPincode(String organizationPincode) {
        this.organizationPincode = organizationPincode;
    }

    /**
     * Also a String, so a phone value with a leading plus sign or zeros keeps its exact text.
     */
    public String getOrganizationContact() {
        return organizationContact;
    }

    public void setOrganizationContact(String organizationContact) {
        this.organizationContact = organizationContact;
    }

    public String getOrganizationEmail() {
        return organizationEmail;
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * Stored as given; the class neither checks that the value is a well-formed URL nor resolves
     * it.
     */
    public String getOrganizationLogoURL() {
        return organizationLogoURL;
    }

    public void setOrganizationLogoURL(String organizationLogoURL) {
        this.organizationLogoURL = organizationLogoURL;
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

    /**
     * Separate from organizationLicenses: this single string is not derived from the license
     * array, nor checked against it.
     */
    public String getOrganizationMembershipLicenseNumber() {
        return organizationMembershipLicenseNumber;
    }

    public void setOrganizationMembershipLicenseNumber(String organizationMembershipLicenseNumber) {
        this.organizationMembershipLicenseNumber = organizationMembershipLicenseNumber;
    }

    public String getOrganizationCreatedBy() {
        return organizationCreatedBy;
    }

    public void setOrganizationCreatedBy(String organizationCreatedBy) {
        this.organizationCreatedBy = organizationCreatedBy;
    }

    public String getOrganizationCreatedOn() {
        return organizationCreatedOn;
    }

    public void setOrganizationCreatedOn(String organizationCreatedOn) {
        this.organizationCreatedOn = organizationCreatedOn;
    }

    public String getOrganizationLastModifiedOn() {
        return organizationLastModifiedOn;
    }

    public void setOrganizationLastModifiedOn(String organizationLastModifiedOn) {
        this.organizationLastModifiedOn = organizationLastModifiedOn;
    }

    public String getOrganizationLastModifiedBy() {
        return organizationLastModifiedBy;
    }

    public void setOrganizationLastModifiedBy(String organizationLastModifiedBy) {
        this.organizationLastModifiedBy = organizationLastModifiedBy;
    }

    public String getOrganizationActivationStatus() {
        return organizationActivationStatus;
    }

    public void setOrganizationActivationStatus(String organizationActivationStatus) {
        this.organizationActivationStatus = organizationActivationStatus;
    }

    public String getOrganizationDescription() {
        return organizationDescription;
    }

    public void setOrganizationDescription(String organizationDescription) {
        this.organizationDescription = organizationDescription;
    }

    /**
     * Returns the count as text. Guard against null, then parse it before any arithmetic; for
     * example, Integer.parseInt("250") gives 250.
     */
    public String getOrganizationStudentCount() {
        return organizationStudentCount;
    }

    public void setOrganizationStudentCount(String organizationStudentCount) {
        this.organizationStudentCount = organizationStudentCount;
    }

    public String getOrganizationRules() {
        return organizationRules;
    }

    public void setOrganizationRules(String organizationRules) {
        this.organizationRules = organizationRules;
    }

    public String getOrganizationBoard() {
        return organizationBoard;
    }

    public void setOrganizationBoard(String organizationBoard) {
        this.organizationBoard = organizationBoard;
    }

    public String getOrganizationMedium() {
        return organizationMedium;
    }

    public void setOrganizationMedium(String organizationMedium) {
        this.organizationMedium = organizationMedium;
    }

    public String getOrganizationTeacherCreationLimit() {
        return organizationTeacherCreationLimit;
    }

    public void setOrganizationTeacherCreationLimit(String organizationTeacherCreationLimit) {
        this.organizationTeacherCreationLimit = organizationTeacherCreationLimit;
    }

    public String getOrganizationStudentCreationLimit() {
        return organizationStudentCreationLimit;
    }

    public void setOrganizationStudentCreationLimit(String organizationStudentCreationLimit) {
        this.organizationStudentCreationLimit = organizationStudentCreationLimit;
    }

    /**
     * The storage limit carries no unit in this class, so the unit must come from whoever sets the
     * value.
     */
    public String getOrganizationDataStorageLimit() {
        return organizationDataStorageLimit;
    }

    public void setOrganizationDataStorageLimit(String organizationDataStorageLimit) {
        this.organizationDataStorageLimit = organizationDataStorageLimit;
    }
}
