/*
 * Carries one student's identity and school numbers, the contacts of father, mother and guardian,
 * and list selection state. The student's own identity fields have only getters, while the parent,
 * guardian, gender and aadharNumber fields have setters so an edit can change them in place. Both
 * Parceler and Java serialization copy every field, so check and position travel with the student
 * too.
 */
package com.dalverix.touchapp.model.entity.student;

import org.parceler.Parcel;

import java.io.Serializable;

/**
 * A student with the data the student form edits and the parents' details. check and position are
 * the list's selection state. Passed through Parceler; fields are package-private so the generated
 * StudentDetail$$Parcelable sets them directly.
 */
@Parcel
public class StudentDetail implements Serializable {

    int studentId;
    String studentFirstName;
    String studentLastName;
    String studentEmail;
    String studentContact;
    String studentProfileImageUrl;
    String gender;
    /**
     * A boxed Long so a missing birth date can be null; no unit is fixed here, and unboxing a null
     * into a long throws NullPointerException.
     */
    Long dateOfBirth;
    /**
     * rollNo and registrationNo are Strings, so they keep leading zeros and letters exactly as
     * given and compare as text, not numbers: "10" sorts before "9".
     */
    String rollNo;
    String registrationNo;
    String aadharNumber;
    /**
     * divisionId has no setter; within this class it keeps the value the object was filled with, 0
     * if none.
     */
    int divisionId;
    /**
     * Kept as a free-form String; no allowed values are checked or defined here.
     */
    String verificationStatus;
    /**
     * Each of the three parent ids is an int with a setter, so an absent father, mother or
     * guardian reads as 0, the same as an id never set.
     */
    int fatherId;
    String fatherName;
    String fatherEmail;
    String fatherContact;
    int motherId;
    String motherName;
    String motherEmail;
    String motherContact;
    int guardianId;
    String guardianName;
    String guardianEmail;
    String guardianContact;
    /**
     * check defaults to false, so a freshly filled student starts unselected.
     */
    boolean check;
    /**
     * position defaults to 0, which is also the first row's index, so an unset position cannot be
     * told apart from row 0.
     */
    int position;

    public int getStudentId() {
        return studentId;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public String getStudentEmail() {
        return studentEmail;
    }

    public String getStudentContact() {
        return studentContact;
    }

    public String getStudentProfileImageUrl() {
        return studentProfileImageUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getDateOfBirth() {
        return dateOfBirth;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public String getVerificationStatus() {
        return verificationStatus;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFatherEmail() {
        return fatherEmail;
    }

    public void setFatherEmail(String fatherEmail) {
        this.fatherEmail = fatherEmail;
    }

    public String getFatherContact() {
        return fatherContact;
    }

    public void setFatherContact(String fatherContact) {
        this.fatherContact = fatherContact;
    }

    public int getMotherId() {
        return motherId;
    }

    public void setMotherId(int motherId) {
        this.motherId = motherId;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherEmail() {
        return motherEmail;
    }

    public void setMotherEmail(String motherEmail) {
        this.motherEmail = motherEmail;
    }

    public String getMotherContact() {
        return motherContact;
    }

    public void setMotherContact(String motherContact) {
        this.motherContact = motherContact;
    }

    public int getGuardianId() {
        return guardianId;
    }

    public void setGuardianId(int guardianId) {
        this.guardianId = guardianId;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianEmail() {
        return guardianEmail;
    }

    public void setGuardianEmail(String guardianEmail) {
        this.guardianEmail = guardianEmail;
    }

    public String getGuardianContact() {
        return guardianContact;
    }

    public void setGuardianContact(String guardianContact) {
        this.guardianContact = guardianContact;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Stores the index as given; no range check against the list size is made.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
