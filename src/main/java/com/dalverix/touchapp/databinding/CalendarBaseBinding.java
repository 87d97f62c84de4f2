/*
 * Declares the calendar screen's five views as public final fields and keeps a protected
 * AttendancePresenter2 reference, which subclasses set through the abstract setViewModel. The
 * views arrive from the subclass constructor in parameter order.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalverix.touchapp.presenter.AttendancePresenter2;

public abstract class CalendarBaseBinding extends ViewDataBinding {

    public final RelativeLayout attendanceLayout;

    /**
     * The subclass passes the root view here, so this is the scrolling container of the whole
     * layout.
     */
    public final ScrollView calendarScroll;

    public final LinearLayout calendarLayout;

    public final LinearLayout colorLayout;

    public final LinearLayout colorLayout2;

    protected AttendancePresenter2 viewModel;

    protected CalendarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout attendanceLayout, ScrollView calendarScroll, LinearLayout calendarLayout, LinearLayout colorLayout, LinearLayout colorLayout2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.attendanceLayout = attendanceLayout;
        this.calendarScroll = calendarScroll;
        this.calendarLayout = calendarLayout;
        this.colorLayout = colorLayout;
        this.colorLayout2 = colorLayout2;
    }

    public abstract void setViewModel(AttendancePresenter2 viewModel);

}
