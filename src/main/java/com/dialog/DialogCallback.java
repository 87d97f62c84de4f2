/*
 * Receives the row holder, the chosen index and the dialog when a dialog action fires.
 */
package com.dialog;

import android.app.Dialog;

import com.dalverix.touchapp.adapter.AttendanceStandardAdapter;

public interface DialogCallback {

    void onDialogAction(AttendanceStandardAdapter.StandardViewHolder holder, int selectedIndex, Dialog dialog);
}
