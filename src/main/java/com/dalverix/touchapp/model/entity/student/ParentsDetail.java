/*
 * Groups the father, mother and guardian contact details of a student as a serializable bean. It
 * is built either empty or copied from a StudentDetail, field by field, and afterwards filled or
 * edited through setters. The copy constructor assigns fields directly, so copied values keep any
 * surrounding whitespace, while every String setter trims its argument before storing it.
 */
package com.dalverix.touchapp.model.entity.student;

import java.io.Serializable;

public class ParentsDetail implements Serializable{

    public ParentsDetail() {
    }

    /**
     * Reads the twelve parent and guardian values from the given StudentDetail without calling
     * this class's setters, so no trimming happens and null strings are kept as null; a null
     * studentDetail throws NullPointerException on the first getter call.
     */
    public ParentsDetail(StudentDetail studentDetail) {
        this.fatherId = studentDetail.getFatherId();
        this.fatherName = studentDetail.getFatherName();
        this.fatherEmail = studentDetail.getFatherEmail();
        this.fatherContact = studentDetail.getFatherContact();

        this.motherId = studentDetail.getMotherId();
        this.motherName = studentDetail.getMotherName();
        this.motherEmail = studentDetail.getMotherEmail();
        this.motherContact = studentDetail.getMotherContact();

        this.guardianId = studentDetail.getGuardianId();
        this.guardianName = studentDetail.getGuardianName();
        this.guardianEmail = studentDetail.getGuardianEmail();
        this.guardianContact = studentDetail.getGuardianContact();
    }

    //Father Detail
    private int fatherId;
    private String fatherName;
    private String fatherEmail;
    private String fatherContact;


    //Mother Detail
    private int motherId;
    private String motherName;
    private String motherEmail;
    private String motherContact;

    // guardian Detail
    private int guardianId;
    /**
     * Explicitly null, the same value the father and mother strings get by default, so an empty
     * ParentsDetail reports null for all nine strings until they are set.
     */
    private String guardianName=null;
    private String guardianEmail=null;
    private String guardianContact=null;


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
        // Calling trim on the argument means a null value throws NullPointerException instead of
        // clearing the field, and for example " x " is stored as "x"; the same rule holds for
        // every other String setter in this class.
        this.fatherName = fatherName.trim();
    }

    public String getFatherEmail() {
        return fatherEmail;
    }

    public void setFatherEmail(String fatherEmail) {
        this.fatherEmail = fatherEmail.trim();
    }

    public String getFatherContact() {
        return fatherContact;
    }

    public void setFatherContact(String fatherContact) {
        this.fatherContact = fatherContact.trim();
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
        this.motherName = motherName.trim();
    }

    public String getMotherEmail() {
        return motherEmail;
    }

    public void setMotherEmail(String motherEmail) {
        this.motherEmail = motherEmail.trim();
    }

    public String getMotherContact() {
        return motherContact;
    }

    public void setMotherContact(String motherContact) {
        this.motherContact = motherContact.trim();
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
        this.guardianName = guardianName.trim();
    }

    public String getGuardianEmail() {
        return guardianEmail;
    }

    public void setGuardianEmail(String guardianEmail) {
        this.guardianEmail = guardianEmail.trim();
    }

    public String getGuardianContact() {
        return guardianContact;
    }

    public void setGuardianContact(String guardianContact) {
        this.guardianContact = guardianContact.trim();
    }
}
