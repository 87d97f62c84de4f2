/*
 * Carries the inputs of a roll-number check: the roll number, the division, the selected and
 * current academic year ids, and an optional role detail id. It can be filled in two ways: through
 * the no-argument constructor followed by setters, or through the five-argument constructor. Every
 * accessor only reads or writes its field.
 */
package com.dalverix.touchapp.model.entity.request;

public class CheckRollNumberRequest {

    private String rollNo;
    private int divisionId;
    private int selectedAcademicId;
    /**
     * Boxed Integer, unlike the other ids, so it can be null to mean that no role detail was
     * given; the int fields default to 0 instead.
     */
    private Integer  userRoleDetailId;
    private int currentAcademicYearId;

    public CheckRollNumberRequest() {
    }

    /**
     * Stores the arguments as given, with no checks and no trimming of rollNo.
     */
    public CheckRollNumberRequest(String rollNo, int divisionId, int selectedAcademicId, Integer userRoleDetailId, int currentAcademicYearId) {
        this.rollNo = rollNo;
        this.divisionId = divisionId;
        this.selectedAcademicId = selectedAcademicId;
        this.userRoleDetailId = userRoleDetailId;
        this.currentAcademicYearId = currentAcademicYearId;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public int getSelectedAcademicId() {
        return selectedAcademicId;
    }

    public void setSelectedAcademicId(int selectedAcademicId) {
        this.selectedAcademicId = selectedAcademicId;
    }

    public Integer getUserRoleDetailId() {
        return userRoleDetailId;
    }

    public void setUserRoleDetailId(Integer userRoleDetailId) {
        this.userRoleDetailId = userRoleDetailId;
    }

    public int getCurrentAcademicYearId() {
        return currentAcademicYearId;
    }

    public void setCurrentAcademicYearId(int currentAcademicYearId) {
        this.currentAcademicYearId = currentAcademicYearId;
    }
}
