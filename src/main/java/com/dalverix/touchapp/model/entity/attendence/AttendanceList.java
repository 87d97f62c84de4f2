/*
 * Holds one attendance row as five strings: date, time, standard and division, subject title and a
 * presence value. The presence value is a String, not a boolean, so its meaning depends on what
 * callers store. Values come in through the constructor and can be replaced later through the
 * setters.
 */
package com.dalverix.touchapp.model.entity.attendence;

public class AttendanceList {

    private String attendenceDate;
    private String attenndeceTime;
    private String stdDivision;
    private String subjectTitle;
    private String present;

    /**
     * This is the only constructor, so every instance needs all five values. Arguments are taken
     * in the order date, time, division, subject, present, and swapping two of these same-typed
     * strings still compiles without warning.
     */
    public AttendanceList(String attendenceDate, String attenndeceTime, String stdDivision, String subjectTitle, String present) {
        this.attendenceDate = attendenceDate;
        this.attenndeceTime = attenndeceTime;
        this.stdDivision = stdDivision;
        this.subjectTitle = subjectTitle;
        this.present = present;
    }

    public String getAttendenceDate() {
        return attendenceDate;
    }

    public void setAttendenceDate(String attendenceDate) {
        this.attendenceDate = attendenceDate;
    }

    public String getAttenndeceTime() {
        return attenndeceTime;
    }

    public void setAttenndeceTime(String attenndeceTime) {
        this.attenndeceTime = attenndeceTime;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getStdDivision() {
        return stdDivision;
    }

    public void setStdDivision(String stdDivision) {
        this.stdDivision = stdDivision;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }
}
