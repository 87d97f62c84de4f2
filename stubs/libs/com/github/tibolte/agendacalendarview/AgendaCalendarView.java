/*
 * Stand-in for AgendaCalendarView (not served by any registry here): AgendaCalendarView. It lists
 * the events between the two dates by start time under a header for each day, each row drawn by
 * the event renderer (or as its coloured title without one), and tells the controller which day or
 * event is tapped.
 */
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;
import com.github.tibolte.agendacalendarview.render.EventRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Only a scrolling list of day headers and event rows is built here, whereas the library's
 * AgendaCalendarView also shows a week calendar above its agenda list.
 */
public class AgendaCalendarView extends FrameLayout {

    private final LinearLayout list;
    private final List<CalendarEvent> events = new ArrayList<>();
    private Locale locale = Locale.getDefault();
    private CalendarPickerController controller;
    private EventRenderer<CalendarEvent> renderer;

    public AgendaCalendarView(Context context) {
        this(context, null);
    }

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        addView(scrollView);
    }

    public void init(List<CalendarEvent> eventList, Calendar minDate, Calendar maxDate, Locale locale,
            CalendarPickerController controller) {
        this.locale = locale;
        this.controller = controller;
        events.clear();
        for (CalendarEvent event : eventList) {
            if (!event.getStartTime().before(minDate) && !event.getStartTime().after(maxDate)) {
                events.add(event);
            }
        }
        Collections.sort(events, new Comparator<CalendarEvent>() {
            @Override
            public int compare(CalendarEvent a, CalendarEvent b) {
                return a.getStartTime().compareTo(b.getStartTime());
            }
        });
        populate();
    }

    /** The renderer draws every event's row from now on. */
    @SuppressWarnings("unchecked")
    public void addEventRenderer(EventRenderer<?> renderer) {
        this.renderer = (EventRenderer<CalendarEvent>) renderer;
        populate();
    }

    private void populate() {
        list.removeAllViews();
        if (events.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText("No events");
            list.addView(empty);
            return;
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, d MMMM yyyy", locale);
        String shownDay = null;
        for (final CalendarEvent event : events) {
            String day = dayFormat.format(event.getStartTime().getTime());
            if (!day.equals(shownDay)) {
                shownDay = day;
                TextView header = new TextView(getContext());
                header.setText(day);
                // Tapping a day header here reports the day and a scroll to it; in the library,
                // onDaySelected comes from tapping a day in the week calendar.
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a day brings the agenda to it.
                        controller.onDaySelected(new DayItem(event.getStartTime().getTime()));
                        controller.onScrollToDate(event.getStartTime());
                    }
                });
                list.addView(header);
            }
            View row;
            if (renderer != null) {
                row = LayoutInflater.from(getContext()).inflate(renderer.getEventLayout(), list, false);
                renderer.render(row, event);
            } else {
                TextView title = new TextView(getContext());
                title.setText(event.getTitle());
                title.setTextColor(event.getColor());
                row = title;
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.onEventSelected(event);
                }
            });
            list.addView(row);
        }
    }
}
