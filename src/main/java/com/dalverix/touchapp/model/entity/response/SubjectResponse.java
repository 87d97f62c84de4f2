/*
 * Holds one lecture slot's timetable id, name, order and level; only the name and the order can be
 * changed after the object is filled.
 */
package com.dalverix.touchapp.model.entity.response;

import java.io.Serializable;

/**
 * One lecture of a division's day, to take attendance for.
 */
public class SubjectResponse implements Serializable {

    /**
     * A boxed Integer, unlike the int fields, so it can be null; unboxing a null from
     * getTimetableDetailId into an int throws NullPointerException.
     */
    private Integer timetableDetailId;
    private String lectureName;
    private int order;
    private int organizationLevelId;
    private String organizationLevelName;

    public Integer getTimetableDetailId() {
        return timetableDetailId;
    }

    public String getLectureName() {
        return lectureName;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getOrganizationLevelId() {
        return organizationLevelId;
    }

    public String getOrganizationLevelName() {
        return organizationLevelName;
    }
}
