/*
 * Holds the five views of a student-attendance row and the StudentAttendanceList bound to it.
 * StudentAttendanceBindingImpl passes the views in once through this constructor and writes them
 * after setStudentAttendance marks the binding dirty.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.StudentAttendanceList;

public abstract class StudentAttendanceBinding extends ViewDataBinding {
    public final RelativeLayout attendanceLayout;
    /**
     * StudentAttendanceBindingImpl only looks this view up by id and never writes it.
     */
    public final AppCompatImageView selectionImage;
    public final AppCompatImageView memberProfileImage;
    public final TextView memberRollNo;
    public final TextView memberName;
    /**
     * Set by the subclass setter and read once per pass by its executeBindings(). It is null until
     * the first set.
     */
    protected StudentAttendanceList mStudentAttendance;

    protected StudentAttendanceBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout attendanceLayout
        , AppCompatImageView selectionImage
        , AppCompatImageView memberProfileImage
        , TextView memberRollNo
        , TextView memberName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attendanceLayout = attendanceLayout;
        this.selectionImage = selectionImage;
        this.memberProfileImage = memberProfileImage;
        this.memberRollNo = memberRollNo;
        this.memberName = memberName;
    }
    /**
     * StudentAttendanceBindingImpl's version stores the value, sets bit 0x1, fires id 27 and
     * requests a rebind.
     */
    public abstract void setStudentAttendance(StudentAttendanceList studentAttendance);
}
