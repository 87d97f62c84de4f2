package com.dalverix.touchapp.util;

import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.github.tibolte.agendacalendarview.models.BaseCalendarEvent;
import com.github.tibolte.agendacalendarview.render.EventRenderer;

/**
 * Draws one calendar event row of the agenda: its title in the event's colour and its description
 * below.
 */
public class AgendaEventViewBinder extends EventRenderer<BaseCalendarEvent> {

    @Override
    public void render(View view, BaseCalendarEvent event) {
        TextView title = (TextView) view.findViewById(R.id.agendaEventTitle);
        TextView description = (TextView) view.findViewById(R.id.agendaEventDescription);
        view.findViewById(R.id.agendaEventColor).setBackgroundColor(event.getColor());
        title.setText(event.getTitle());
        title.setTextColor(event.getColor());
        description.setText(event.getDescription());
        // Events without a description take no room for it.
        description.setVisibility(StringUtils.isBlank(event.getDescription()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getEventLayout() {
        return R.layout.view_agenda_event_item;
    }
}
