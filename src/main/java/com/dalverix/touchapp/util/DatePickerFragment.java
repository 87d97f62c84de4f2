package com.dalverix.touchapp.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.callback.DateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog that hands the picked date to a DateSetListener. The picker view carries the
 * tag given here, so a screen with several date fields can tell which one was set. The optional
 * "date" argument, in the app's date format, is the date the picker starts from.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private final Context context;
    private final DateSetListener listener;
    private final long minDate;
    private final long maxDate;
    private final String pickerTag;

    /**
     * minDate and maxDate are epoch millis bounding the dates that can be picked; 0 leaves that
     * side open.
     */
    public DatePickerFragment(Context context, DateSetListener listener, long minDate, long maxDate, String pickerTag) {
        this.context = context;
        this.listener = listener;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.pickerTag = pickerTag;
    }

    /**
     * For the framework, which recreates a shown dialog this way; such a picker has no listener.
     */
    public DatePickerFragment() {
        this(null, null, 0, 0, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.context != null ? this.context : getActivity();
        Calendar calendar = Calendar.getInstance();
        String date = getArguments() != null ? getArguments().getString("date") : null;
        if (!StringUtils.isBlank(date)) {
            try {
                calendar.setTime(new SimpleDateFormat(context.getString(R.string.date_formate), Locale.US).parse(date));
            } catch (ParseException e) {
                // Text that is not a date leaves the picker on today.
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        picker.setTag(pickerTag);
        if (minDate != 0) {
            picker.setMinDate(minDate);
        }
        if (maxDate != 0) {
            picker.setMaxDate(maxDate);
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (listener != null) {
            listener.onDateSet(view, year, month, dayOfMonth);
        }
    }
}
