/* Stand-in for AgendaCalendarView (not served by any registry here): BaseCalendarEvent. */
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

/**
 * All values are fixed once built, with no setters, unlike the library's BaseCalendarEvent, whose
 * fields can be changed after construction.
 */
public class BaseCalendarEvent implements CalendarEvent {

    private final long id;
    private final int color;
    private final String title;
    private final String description;
    private final String location;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final String duration;

    /** dateStart and dateEnd in epoch milliseconds; allDay (1 for an all-day event) is not kept. */
    public BaseCalendarEvent(long id, int color, String title, String description, String location,
            long dateStart, long dateEnd, int allDay, String duration) {
        this.id = id;
        this.color = color;
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime.setTimeInMillis(dateStart);
        this.endTime.setTimeInMillis(dateEnd);
        this.duration = duration;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }
}
