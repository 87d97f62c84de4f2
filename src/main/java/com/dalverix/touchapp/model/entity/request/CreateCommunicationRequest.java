/*
 * Carries the data for creating a communication: subject, description, type, sender, visibility
 * settings for students and parents, and one or more recipients. Every String setter trims its
 * argument before storing it, so callers must pass non-null values; a null argument throws
 * NullPointerException from trim. The int and list setters store values unchanged. Unlike most of
 * its sibling request types, this class does not implement Serializable.
 */
package com.dalverix.touchapp.model.entity.request;

import java.util.List;

public class CreateCommunicationRequest {
    private String communicationSubject;
    private String communicationDescription;
    private String communicationType;
    private int communicationBy;
    private String communicationVisibilityToStudent;
    private String communicationVisibilityToParent;
    /**
     * Starts at -1 rather than 0, so code reading it can tell that no single recipient was set. It
     * is independent of communicationForList, which holds several recipient ids.
     */
    private int communicationFor = -1;
    private String createdForStudent;
    private String roleName;
    private String createdForTeacher;
    /**
     * Stored by reference, with no copy and no trim; it may stay null if never set.
     */
    private List<Integer> communicationForList;
    private int currentAcademicYearId;

    public String getCommunicationSubject() {
        return communicationSubject;
    }

    public void setCommunicationSubject(String communicationSubject) {
        // Trimming removes leading and trailing whitespace, for example "  Exam  " is stored as
        // "Exam"; the getter returns the trimmed form.
        this.communicationSubject = communicationSubject.trim();
    }

    public String getCommunicationDescription() {
        return communicationDescription;
    }

    public void setCommunicationDescription(String communicationDescription) {
        this.communicationDescription = communicationDescription.trim();
    }

    public String getCommunicationType() {
        return communicationType;
    }

    public void setCommunicationType(String communicationType) {
        this.communicationType = communicationType.trim();
    }

    public int getCommunicationBy() {
        return communicationBy;
    }

    public void setCommunicationBy(int communicationBy) {
        this.communicationBy = communicationBy;
    }

    public String getCommunicationVisibilityToStudent() {
        return communicationVisibilityToStudent;
    }

    public void setCommunicationVisibilityToStudent(String communicationVisibilityToStudent) {
        // Stored as a trimmed string, not a boolean, so the allowed values are decided by the
        // caller.
        this.communicationVisibilityToStudent = communicationVisibilityToStudent.trim();
    }

    public String getCommunicationVisibilityToParent() {
        return communicationVisibilityToParent;
    }

    public void setCommunicationVisibilityToParent(String communicationVisibilityToParent) {
        this.communicationVisibilityToParent = communicationVisibilityToParent.trim();
    }

    public int getCommunicationFor() {
        return communicationFor;
    }

    /**
     * Any int is accepted, including the -1 default.
     */
    public void setCommunicationFor(int communicationFor) {
        this.communicationFor = communicationFor;
    }

    public String getCreatedForStudent() {
        return createdForStudent;
    }

    public void setCreatedForStudent(String createdForStudent) {
        // Trimmed like the other strings; a null argument fails here rather than being stored.
        this.createdForStudent = createdForStudent.trim();
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        // Trimmed before storage, so a role name with padding and the same name without it are
        // stored identically.
        this.roleName = roleName.trim();
    }

    public String getCreatedForTeacher() {
        return createdForTeacher;
    }

    public void setCreatedForTeacher(String createdForTeacher) {
        this.createdForTeacher = createdForTeacher.trim();
    }

    public List<Integer> getCommunicationForList() {
        return communicationForList;
    }

    public void setCommunicationForList(List<Integer> communicationForList) {
        this.communicationForList = communicationForList;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
