/*
 * Stand-in for AgendaCalendarView (not served by any registry here): DayItem, a day of the agenda.
 */
package com.github.tibolte.agendacalendarview.models;

import java.util.Date;

public class DayItem {

    private final Date date;

    public DayItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "DayItem{date=" + date + "}";
    }
}
