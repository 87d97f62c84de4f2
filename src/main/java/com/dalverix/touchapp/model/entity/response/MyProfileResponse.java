/*
 * A read-only profile payload in which every field has a getter and none has a setter. The fields
 * cover personal data, organisation data, assignment counts, the nested ParentDetail and child
 * list, and four lists of groups and levels. Callers should expect null for any object or list
 * that is absent, and 0 or false for the primitives.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails;
import com.dalverix.touchapp.model.entity.myProfile.ChildList;
import com.dalverix.touchapp.model.entity.myProfile.ParentDetail;

import java.util.List;

/**
 * The profile of a user role detail: personal data, groups, levels, skills and awards, and for a
 * student the parents.
 */
public class MyProfileResponse extends BaseResponse {

    private int userRoleDetailId;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    private String contactNo;
    private String gender;
    /**
     * dateOfBirth is a boxed Long, unlike the primitive ints, so a missing birth date stays null
     * instead of becoming 0; callers must check for null before unboxing or formatting it.
     */
    private Long dateOfBirth;
    private String activationCode;
    private String rollNo;
    private String registrationNo;
    private String division;
    private String levelNames;
    private String baseImageUrl;
    private String userRoleDetailProfileImageUrl;
    private int organizationId;
    private String organizationName;
    private boolean teacherRole;
    /**
     * assignedNoOfSkill and assignedNoOfAwards are plain counts kept apart from any list, so they
     * read 0 when absent.
     */
    private int assignedNoOfSkill;
    private int assignedNoOfAwards;
    /**
     * parentDetail is a single object and studentDetail is a list; either may be null on a profile
     * that does not carry it.
     */
    private ParentDetail parentDetail;
    private List<ChildList> studentDetail;
    private List<GroupDetail> joinedGroupList;
    private List<GroupDetail> createdGroupList;
    /**
     * Academic and non-academic assignments use the same AcademicLevelDetails type in two lists,
     * so the list, not the element, tells them apart.
     */
    private List<AcademicLevelDetails> assignedAcademicLevelAndDivisionList;
    private List<AcademicLevelDetails> assignedNonAcademicLevelAndDivisionList;

    public int getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getGender() {
        return gender;
    }

    public Long getDateOfBirth() {
        return dateOfBirth;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getDivision() {
        return division;
    }

    public String getLevelNames() {
        return levelNames;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public String getUserRoleDetailProfileImageUrl() {
        return userRoleDetailProfileImageUrl;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public boolean isTeacherRole() {
        return teacherRole;
    }

    public int getAssignedNoOfSkill() {
        return assignedNoOfSkill;
    }

    public int getAssignedNoOfAwards() {
        return assignedNoOfAwards;
    }

    public ParentDetail getParentDetail() {
        return parentDetail;
    }

    public List<ChildList> getStudentDetail() {
        return studentDetail;
    }

    public List<GroupDetail> getJoinedGroupList() {
        return joinedGroupList;
    }

    public List<GroupDetail> getCreatedGroupList() {
        return createdGroupList;
    }

    public List<AcademicLevelDetails> getAssignedAcademicLevelAndDivisionList() {
        return assignedAcademicLevelAndDivisionList;
    }

    public List<AcademicLevelDetails> getAssignedNonAcademicLevelAndDivisionList() {
        return assignedNonAcademicLevelAndDivisionList;
    }
}
