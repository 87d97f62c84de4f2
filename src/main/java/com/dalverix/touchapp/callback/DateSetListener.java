/*
 * Receives a date picked in a DatePicker as year, month and day of month.
 */
package com.dalverix.touchapp.callback;

import android.widget.DatePicker;

public interface DateSetListener {

    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth);

}
