/*
 * Holds one student's profile fields as a Serializable bean, and EditProfileDetails keeps a list
 * of these in its studentDetail field. Every setter stores its argument as given, so no field is
 * trimmed, checked or derived from another, and the int fields read 0 until set.
 */
package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;

public class ChildList implements Serializable {

    private String firstName;
    private String lastName;
    private String email;
    private String contactNo;
    /**
     * Image paths are kept in two separate fields, and nothing in this class joins
     * userRoleDetailProfileImageUrl with baseImageUrl, so any full URL is built by the caller.
     */
    private String userRoleDetailProfileImageUrl;
    private String baseImageUrl;
    private String organizationName;
    /**
     * Int ids default to 0 when they are never set, so 0 cannot be told apart from a missing id.
     */
    private int userRoleDetailId;
    private int organizationId;
    /**
     * Held as a String, so a roll number with letters or leading zeros, such as "007", keeps its
     * exact form.
     */
    private String rollNo;
    /**
     * These are plain counts set from outside; nothing here keeps them in step with any list of
     * AwardModel or SkillModel objects.
     */
    private int assignedNoOfAwards;
    private int assignedNoOfSkill;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getUserRoleDetailProfileImageUrl() {
        return userRoleDetailProfileImageUrl;
    }

    public void setUserRoleDetailProfileImageUrl(String userRoleDetailProfileImageUrl) {
        this.userRoleDetailProfileImageUrl = userRoleDetailProfileImageUrl;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(int userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public int getAssignedNoOfAwards() {
        return assignedNoOfAwards;
    }

    public void setAssignedNoOfAwards(int assignedNoOfAwards) {
        this.assignedNoOfAwards = assignedNoOfAwards;
    }

    public int getAssignedNoOfSkill() {
        return assignedNoOfSkill;
    }

    public void setAssignedNoOfSkill(int assignedNoOfSkill) {
        this.assignedNoOfSkill = assignedNoOfSkill;
    }
}
