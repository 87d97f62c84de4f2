/*
 * Stand-in for AgendaCalendarView (not served by any registry here): CalendarEvent, an event of
 * the agenda.
 */
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public interface CalendarEvent {

    long getId();

    int getColor();

    String getTitle();

    Calendar getStartTime();
}
