package com.dalverix.touchapp.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.dalverix.touchapp.callback.TimeSetListener;

import java.util.Calendar;

/**
 * A time picker dialog, starting at the present time, that hands the picked time to a
 * TimeSetListener. The picker view carries the tag given here, so a screen with several time
 * fields can tell which one was set.
 */
public class TimePickerFragment extends DialogFragment {

    private final Context context;
    private final TimeSetListener listener;
    private final String pickerTag;

    public TimePickerFragment(Context context, TimeSetListener listener, String pickerTag) {
        this.context = context;
        this.listener = listener;
        this.pickerTag = pickerTag;
    }

    /**
     * For the framework, which recreates a shown dialog this way; such a picker has no listener.
     */
    public TimePickerFragment() {
        this(null, null, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.context != null ? this.context : getActivity();
        // The picker is built here rather than taken from TimePickerDialog, which does not hand out
        // its picker, so that the tag can be set on the view the listener receives.
        final TimePicker picker = new TimePicker(context);
        Calendar now = Calendar.getInstance();
        picker.setIs24HourView(DateFormat.is24HourFormat(context));
        picker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(now.get(Calendar.MINUTE));
        picker.setTag(pickerTag);
        return new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onTimeSet(picker, picker.getCurrentHour(), picker.getCurrentMinute());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
