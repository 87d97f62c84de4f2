/*
 * Holds the attendance screen's views as public final fields, each assigned once in the
 * constructor. The included sort-options layout is held as a nested binding. Subclasses find the
 * views and pass them in.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AttendanceBaseBinding extends android.databinding.ViewDataBinding {

    public final Button btnSaveAttendance;
    public final ImageView imgNoStudent;
    public final TextView lastModifiedTeacher;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayoutViewAttendance;
    public final SortOptionsBindingBase sortStudentLayout;
    public final TextView textLastModified;
    public final Toolbar toolbar;
    public final TextView tvNoStudentFound;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which sizes the table of observed objects a
     * subclass can register under local ids 0 to localFieldCount-1.
     */
    protected AttendanceBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnSaveAttendance
        , ImageView imgNoStudent
        , TextView lastModifiedTeacher
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , RelativeLayout relativeLayoutViewAttendance
        , SortOptionsBindingBase sortStudentLayout
        , TextView textLastModified
        , Toolbar toolbar
        , TextView tvNoStudentFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSaveAttendance = btnSaveAttendance;
        this.imgNoStudent = imgNoStudent;
        this.lastModifiedTeacher = lastModifiedTeacher;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.relativeLayoutViewAttendance = relativeLayoutViewAttendance;
        this.sortStudentLayout = sortStudentLayout;
        // Records this binding as the container of the sort layout's binding, so that layout is
        // refreshed as part of this binding's passes.
        setContainedBinding(this.sortStudentLayout);
        this.textLastModified = textLastModified;
        this.toolbar = toolbar;
        this.tvNoStudentFound = tvNoStudentFound;
    }
}
