/*
 * Holds the teacher-list screen's views (image, root, empty-state container, list, toolbar and
 * text) as public final fields that subclasses supply.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class TeacherListBaseBinding extends android.databinding.ViewDataBinding {

    public final android.support.v7.widget.AppCompatImageView imgNoTeacher;
    public final RelativeLayout rootLayout;
    public final RelativeLayout routNoTeacherFound;
    public final RecyclerView teacherRecyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final TextView txtFeedbackFound;

    /**
     * localFieldCount is passed through to ViewDataBinding, and each view argument is stored once
     * in the matching final field.
     */
    protected TeacherListBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView imgNoTeacher
        , RelativeLayout rootLayout
        , RelativeLayout routNoTeacherFound
        , RecyclerView teacherRecyclerView
        , android.support.v7.widget.Toolbar toolbar
        , TextView txtFeedbackFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgNoTeacher = imgNoTeacher;
        this.rootLayout = rootLayout;
        this.routNoTeacherFound = routNoTeacherFound;
        this.teacherRecyclerView = teacherRecyclerView;
        this.toolbar = toolbar;
        this.txtFeedbackFound = txtFeedbackFound;
    }
}
