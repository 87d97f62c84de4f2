/*
 * Receives a time picked in a TimePicker as hour of day and minute.
 */
package com.dalverix.touchapp.callback;

import android.widget.TimePicker;

public interface TimeSetListener {

    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute);

}
