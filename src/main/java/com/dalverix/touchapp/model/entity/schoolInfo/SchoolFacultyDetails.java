/*
 * Holds read-only text for one faculty member: every field is a String with a getter and no
 * setter, so a shown value is whatever the object was filled with, or null.
 */
package com.dalverix.touchapp.model.entity.schoolInfo;

import java.io.Serializable;

/**
 * One faculty member of the school.
 */
public class SchoolFacultyDetails implements Serializable {

    private String facutlyName;
    private String designation;
    private String department;
    private String qualification;
    private String areaOfInterest;
    private String jobType;
    /**
     * The contact number and email are kept as plain text and no format is checked here, so
     * leading zeros or a plus sign survive as given.
     */
    private String contactNo;
    private String emailId;
    private String profileImageUrl;

    public String getFacutlyName() {
        return facutlyName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getQualification() {
        return qualification;
    }

    public String getAreaOfInterest() {
        return areaOfInterest;
    }

    public String getJobType() {
        return jobType;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }
}
