/*
 * A read-only response that adds ten fields to BaseResponse, each with a getter and no setter. Any
 * string may be null when absent, and totalNoOfStudents, a primitive int, reads 0 instead.
 */
package com.dalverix.touchapp.model.entity.response;

/**
 * The organisation's school information.
 */
public class SchoolInfoDetailResponse extends BaseResponse {

    private String name;
    private String organizationCode;
    private String tagline;
    private String address;
    private String contactNo;
    private String emailId;
    private int totalNoOfStudents;
    /**
     * organizationLogoUrl is a single string; no base URL is added here, unlike the profile, which
     * carries a separate baseImageUrl.
     */
    private String organizationLogoUrl;
    private String description;
    private String rules;

    public String getName() {
        return name;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getTagline() {
        return tagline;
    }

    public String getAddress() {
        return address;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public int getTotalNoOfStudents() {
        return totalNoOfStudents;
    }

    public String getOrganizationLogoUrl() {
        return organizationLogoUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getRules() {
        return rules;
    }
}
