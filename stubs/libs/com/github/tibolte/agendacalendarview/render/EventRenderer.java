/*
 * Stand-in for AgendaCalendarView (not served by any registry here): EventRenderer, which fills
 * the row of an event from its own layout.
 */
package com.github.tibolte.agendacalendarview.render;

import android.view.View;

import com.github.tibolte.agendacalendarview.models.CalendarEvent;

public abstract class EventRenderer<T extends CalendarEvent> {

    public abstract void render(View view, T event);

    public abstract int getEventLayout();
}
