/*
 * Describes one calendar event as flat fields: ids, title, description, schedule and end dates,
 * start and end times, the calendar type, and who created, last modified or deleted it and when.
 * Each field carries a Gson SerializedName equal to its own name, so the JSON key stays fixed even
 * if the Java field is renamed. Unlike the response types around it, it extends no base class.
 */
package com.dalverix.touchapp.model.entity.response;

import com.google.gson.annotations.SerializedName;

public class EventList {

    /**
     * Each annotation value must match the key in the JSON. Gson then fills the field by that key,
     * whatever the Java field is called; changing the value changes the key read and written.
     */
    @SerializedName(value = "calendarEventCreatedBy")
    private int calendarEventCreatedBy;
    @SerializedName(value = "calendarEventCreatedOn")
    private String calendarEventCreatedOn;
    /**
     * The deletion fields sit alongside the others. An event that carries deletion data is still
     * an ordinary EventList, and nothing here filters it out.
     */
    @SerializedName(value = "calendarEventDeletedBy")
    private int calendarEventDeletedBy;
    @SerializedName(value = "calendarEventDeletedOn")
    private String calendarEventDeletedOn;
    @SerializedName(value = "calendarEventDescription")
    private String calendarEventDescription;
    /**
     * Dates and times are split across separate Strings, such as a schedule date and a start time.
     * The class never joins or parses them, so callers must combine them.
     */
    @SerializedName(value = "calendarEventEndDate")
    private String calendarEventEndDate;
    @SerializedName(value = "calendarEventEndTime")
    private String calendarEventEndTime;
    /**
     * If the key is absent from the JSON, Gson leaves this int at its default of 0, so a missing
     * id cannot be told apart from an id of 0; String fields stay null in the same way.
     */
    @SerializedName(value = "calendarEventId")
    private int calendarEventId;
    @SerializedName(value = "calendarEventScheduleDate")
    private String calendarEventScheduleDate;
    @SerializedName(value = "calendarEventStartTime")
    private String calendarEventStartTime;
    @SerializedName(value = "calendarEventTitle")
    private String calendarEventTitle;
    /**
     * calendarId is distinct from calendarEventId. One event record carries both ids, and neither
     * is checked against the other.
     */
    @SerializedName(value = "calendarId")
    private int calendarId;
    /**
     * Last-modified-by and last-modified-on are set independently, and updating one does not touch
     * the other.
     */
    @SerializedName(value = "calendarEventLastModifiedBy")
    private int calendarEventLastModifiedBy;
    @SerializedName(value = "calendarEventLastModifiedOn")
    private String calendarEventLastModifiedOn;
    /**
     * The calendar type is free text held as a String, with no set of allowed values enforced
     * here.
     */
    @SerializedName(value = "calendarType")
    private String calendarType;

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public int getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(int calendarEventId) {
        this.calendarEventId = calendarEventId;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarEventTitle() {
        return calendarEventTitle;
    }

    public void setCalendarEventTitle(String calendarEventTitle) {
        this.calendarEventTitle = calendarEventTitle;
    }

    public String getCalendarEventDescription() {
        return calendarEventDescription;
    }

    public void setCalendarEventDescription(String calendarEventDescription) {
        this.calendarEventDescription = calendarEventDescription;
    }

    public String getCalendarEventScheduleDate() {
        return calendarEventScheduleDate;
    }

    public void setCalendarEventScheduleDate(String calendarEventScheduleDate) {
        this.calendarEventScheduleDate = calendarEventScheduleDate;
    }

    public String getCalendarEventEndDate() {
        return calendarEventEndDate;
    }

    public void setCalendarEventEndDate(String calendarEventEndDate) {
        this.calendarEventEndDate = calendarEventEndDate;
    }

    public String getCalendarEventStartTime() {
        return calendarEventStartTime;
    }

    public void setCalendarEventStartTime(String calendarEventStartTime) {
        this.calendarEventStartTime = calendarEventStartTime;
    }

    public String getCalendarEventEndTime() {
        return calendarEventEndTime;
    }

    public void setCalendarEventEndTime(String calendarEventEndTime) {
        this.calendarEventEndTime = calendarEventEndTime;
    }

    public int getCalendarEventCreatedBy() {
        return calendarEventCreatedBy;
    }

    public void setCalendarEventCreatedBy(int calendarEventCreatedBy) {
        this.calendarEventCreatedBy = calendarEventCreatedBy;
    }

    public int getCalendarEventLastModifiedBy() {
        return calendarEventLastModifiedBy;
    }

    public void setCalendarEventLastModifiedBy(int calendarEventLastModifiedBy) {
        this.calendarEventLastModifiedBy = calendarEventLastModifiedBy;
    }

    public int getCalendarEventDeletedBy() {
        return calendarEventDeletedBy;
    }

    public void setCalendarEventDeletedBy(int calendarEventDeletedBy) {
        this.calendarEventDeletedBy = calendarEventDeletedBy;
    }

    public String getCalendarEventCreatedOn() {
        return calendarEventCreatedOn;
    }

    public void setCalendarEventCreatedOn(String calendarEventCreatedOn) {
        this.calendarEventCreatedOn = calendarEventCreatedOn;
    }

    public String getCalendarEventLastModifiedOn() {
        return calendarEventLastModifiedOn;
    }

    public void setCalendarEventLastModifiedOn(String calendarEventLastModifiedOn) {
        this.calendarEventLastModifiedOn = calendarEventLastModifiedOn;
    }

    public String getCalendarEventDeletedOn() {
        return calendarEventDeletedOn;
    }

    public void setCalendarEventDeletedOn(String calendarEventDeletedOn) {
        this.calendarEventDeletedOn = calendarEventDeletedOn;
    }
}
