/*
 * Declares the views of an attendance story row and the response they show, and leaves the filling
 * of those views to a subclass. The subclass passes in the views that mapBindings found, and the
 * constructor stores them in final public fields once the superclass is set up. setAttendanceStory
 * is the entry point for new data.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.AttendanceStoryResponse;

public abstract class AttendanceStoryItemBindingBase extends ViewDataBinding {

    public final Button editButton;

    public final LinearLayout dataLayout;

    public final RelativeLayout rootLayout;

    public final TextView subjectText;

    public final TextView organizationText;

    public final TextView detailText;

    public final TextView dateText;

    public final View dividerView;

    /**
     * Set through setAttendanceStory in the subclass, which reads it during executeBindings.
     */
    protected AttendanceStoryResponse attendanceStory;

    protected AttendanceStoryItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Button editButton,
        LinearLayout dataLayout,
        RelativeLayout rootLayout,
        TextView subjectText,
        TextView organizationText,
        TextView detailText,
        TextView dateText,
        View dividerView) {
        // localFieldCount is the number of observable fields the superclass tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.dataLayout = dataLayout;
        this.rootLayout = rootLayout;
        this.subjectText = subjectText;
        this.organizationText = organizationText;
        this.detailText = detailText;
        this.dateText = dateText;
        this.dividerView = dividerView;
    }

    public abstract void setAttendanceStory(AttendanceStoryResponse attendanceStory);
}
