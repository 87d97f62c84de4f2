/*
 * Holds four view references for the attendance dialog layout and an AttendanceListView variable.
 * AttendanceDialogBinding fills the fields from slots 1 to 4 of its mapped bindings array, in this
 * constructor's argument order, and implements the setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.view.custom.AttendanceListView;

public abstract class AttendanceDialogBaseBinding extends ViewDataBinding {
    public final LinearLayout attendanceList;
    public final LinearLayout dialogTitleLayout;
    public final TextView okButton;
    public final RelativeLayout backgroundLayout;
    /**
     * Starts null; AttendanceDialogBinding's setter only stores it, with no dirty bit and no
     * rebind.
     */
    protected AttendanceListView attendanceView;

    protected AttendanceDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout attendanceList
        , LinearLayout dialogTitleLayout
        , TextView okButton
        , RelativeLayout backgroundLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendanceList = attendanceList;
        this.dialogTitleLayout = dialogTitleLayout;
        this.okButton = okButton;
        this.backgroundLayout = backgroundLayout;
    }

    public abstract void setAttendanceView(AttendanceListView attendanceView);

}
