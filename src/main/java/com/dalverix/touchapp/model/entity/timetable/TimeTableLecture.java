/*
 * Holds one lecture slot of a time table: its day and times as text, plus the lecture, teacher,
 * level and division names.
 */
package com.dalverix.touchapp.model.entity.timetable;

import java.io.Serializable;

/**
 * One lecture of the time table. order is its place in the day.
 */
public class TimeTableLecture implements Serializable {

    /**
     * day, fromTime and toTime are Strings with no parsing here, so comparing two times compares
     * text; these three and divisionName have no setters.
     */
    private String day;
    /**
     * order is an int with a setter; two lectures can share a value, since nothing here keeps it
     * unique.
     */
    private int order;
    private String lectureName;
    private String fromTime;
    private String toTime;
    private String teacherName;
    private String organizationLevelName;
    private String divisionName;

    public String getDay() {
        return day;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getToTime() {
        return toTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOrganizationLevelName() {
        return organizationLevelName;
    }

    public void setOrganizationLevelName(String organizationLevelName) {
        this.organizationLevelName = organizationLevelName;
    }

    public String getDivisionName() {
        return divisionName;
    }
}
