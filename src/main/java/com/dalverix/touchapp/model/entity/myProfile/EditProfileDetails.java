/*
 * Carries one user's editable profile as a Serializable bean. It has the same personal,
 * organization and count fields as ChildList, plus gender, a teacherRole flag, one ParentDetail
 * reference and a list of ChildList entries. Setters store their arguments unchanged, so the
 * object never chooses between parentDetail and studentDetail; both can be null at once, and
 * reading either needs a null check.
 */
package com.dalverix.touchapp.model.entity.myProfile;

import java.io.Serializable;
import java.util.List;

public class EditProfileDetails implements Serializable {

    private String firstName;
    private String gender;
    private String lastName;
    private String email;
    private String contactNo;
    private String userRoleDetailProfileImageUrl;
    private String baseImageUrl;
    private String organizationName;
    /**
     * This is an int here but a String in AwardModel and SkillModel, so linking this profile to
     * its awards or skills needs a conversion such as String.valueOf.
     */
    private int userRoleDetailId;
    private int organizationId;
    private String rollNo;
    /**
     * These counts are set independently and are not derived from any award or skill objects; they
     * read 0 until assigned.
     */
    private int assignedNoOfAwards;
    private int assignedNoOfSkill;
    /**
     * If setTeacherRole is never called, isTeacherRole returns the default false.
     */
    private boolean teacherRole;
    /**
     * Null until setParentDetail is called; no default object is created.
     */
    private ParentDetail parentDetail;
    /**
     * Null until set; setStudentDetail keeps the caller's list reference, so later changes to that
     * list appear through getStudentDetail.
     */
    private List<ChildList> studentDetail;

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

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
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

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public int getAssignedNoOfSkill() {
        return assignedNoOfSkill;
    }

    public void setAssignedNoOfSkill(int assignedNoOfSkill) {
        this.assignedNoOfSkill = assignedNoOfSkill;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public int getAssignedNoOfAwards() {
        return assignedNoOfAwards;
    }

    public void setAssignedNoOfAwards(int assignedNoOfAwards) {
        this.assignedNoOfAwards = assignedNoOfAwards;
    }

    public ParentDetail getParentDetail() {
        return parentDetail;
    }

    public void setParentDetail(ParentDetail parentDetail) {
        this.parentDetail = parentDetail;
    }

    public List<ChildList> getStudentDetail() {
        return studentDetail;
    }

    public void setStudentDetail(List<ChildList> studentDetail) {
        this.studentDetail = studentDetail;
    }

    public boolean isTeacherRole() {
        return teacherRole;
    }

    public void setTeacherRole(boolean teacherRole) {
        this.teacherRole = teacherRole;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Stored as given, with no check against any fixed set of values.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }
}
