/*
 * Holds the student-list screen's views as public final fields, plus a protected
 * AttendancePresenter that subclasses store through the abstract setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.AttendancePresenter;

public abstract class StudentListBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setViewModel. The shown code never reads it.
     */
    protected AttendancePresenter mViewModel;
    public final ImageView imgNoStudent;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final RelativeLayout routNoDataFound;
    public final TextView tvNoStudentFound;

    /**
     * localFieldCount is forwarded to ViewDataBinding to size the table of observed objects.
     */
    protected StudentListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgNoStudent
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
        , Toolbar toolbar
        , RelativeLayout routNoDataFound
        , TextView tvNoStudentFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgNoStudent = imgNoStudent;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.routNoDataFound = routNoDataFound;
        this.tvNoStudentFound = tvNoStudentFound;
    }
    /**
     * Each subclass decides whether storing the presenter also marks the binding dirty.
     */
    public abstract void setViewModel( AttendancePresenter viewModel);
}
