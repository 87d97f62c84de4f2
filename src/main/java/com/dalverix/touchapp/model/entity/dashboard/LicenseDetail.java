/*
 * Groups the access setting for nine app modules, one ModuleAccess per module, in a serializable
 * bean. Each field starts null and is filled only through its setter, so a getter returns null for
 * any module never set, and callers must check for null before calling getAccess_app on the
 * result. Adding a module needs a new field plus its own getter and setter, since the class offers
 * no lookup by module name.
 */
package com.dalverix.touchapp.model.entity.dashboard;

import java.io.Serializable;

public class LicenseDetail implements Serializable {
    /**
     * The fields are named in upper case and their accessors repeat that spelling, so renaming a
     * field also means renaming its getter and setter.
     */
    private ModuleAccess ANNOUNCEMENT;
    private ModuleAccess TIMETABLE;
    private ModuleAccess ASSIGNMENT;
    private ModuleAccess ATTENDANCE;
    private ModuleAccess POLL;
    private ModuleAccess AWARD;
    private ModuleAccess QUIZ;
    private ModuleAccess SKILL;
    private ModuleAccess CALENDAR;

    public ModuleAccess getANNOUNCEMENT() {
        return ANNOUNCEMENT;
    }

    public void setANNOUNCEMENT(ModuleAccess ANNOUNCEMENT) {
        this.ANNOUNCEMENT = ANNOUNCEMENT;
    }

    public ModuleAccess getAWARD() {
        return AWARD;
    }

    public void setAWARD(ModuleAccess AWARD) {
        this.AWARD = AWARD;
    }

    public ModuleAccess getQUIZ() {
        return QUIZ;
    }

    public void setQUIZ(ModuleAccess QUIZ) {
        this.QUIZ = QUIZ;
    }

    public ModuleAccess getSKILL() {
        return SKILL;
    }

    public void setSKILL(ModuleAccess SKILL) {
        this.SKILL = SKILL;
    }

    public ModuleAccess getTIMETABLE() {
        return TIMETABLE;
    }

    public void setTIMETABLE(ModuleAccess TIMETABLE) {
        this.TIMETABLE = TIMETABLE;
    }

    public ModuleAccess getASSIGNMENT() {
        return ASSIGNMENT;
    }

    public void setASSIGNMENT(ModuleAccess ASSIGNMENT) {
        this.ASSIGNMENT = ASSIGNMENT;
    }

    public ModuleAccess getATTENDANCE() {
        return ATTENDANCE;
    }

    public void setATTENDANCE(ModuleAccess ATTENDANCE) {
        this.ATTENDANCE = ATTENDANCE;
    }

    public ModuleAccess getPOLL() {
        return POLL;
    }

    public void setPOLL(ModuleAccess POLL) {
        this.POLL = POLL;
    }

    public ModuleAccess getCALENDAR() {
        return CALENDAR;
    }

    public void setCALENDAR(ModuleAccess CALENDAR) {
        this.CALENDAR = CALENDAR;
    }
}
