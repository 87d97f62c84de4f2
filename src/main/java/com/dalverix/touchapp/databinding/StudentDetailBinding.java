/*
 * Holds the six views of a student row and the StudentDetail bound to it. StudentDetailBindingImpl
 * passes the views in once and fills the name, roll number and photo after setStudentDetail marks
 * the binding dirty.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.student.StudentDetail;

public abstract class StudentDetailBinding extends ViewDataBinding {
    /**
     * optionsImage, selectStudentCheckBox and selectionView are found by id in
     * StudentDetailBindingImpl and never written by its executeBindings().
     */
    public final ImageView optionsImage;
    public final TextView rollNumberText;
    public final CheckBox selectStudentCheckBox;
    public final TextView studentNameText;
    public final ImageView studentProfileImage;
    public final View selectionView;
    /**
     * Set by the subclass setter and read once per pass. It is null until the first set.
     */
    protected StudentDetail mStudentDetail;

    protected StudentDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView optionsImage
        , TextView rollNumberText
        , CheckBox selectStudentCheckBox
        , TextView studentNameText
        , ImageView studentProfileImage
        , View selectionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsImage = optionsImage;
        this.rollNumberText = rollNumberText;
        this.selectStudentCheckBox = selectStudentCheckBox;
        this.studentNameText = studentNameText;
        this.studentProfileImage = studentProfileImage;
        this.selectionView = selectionView;
    }
    /**
     * StudentDetailBindingImpl's version stores the value, sets bit 0x2, fires id 130 and requests
     * a rebind.
     */
    public abstract void setStudentDetail(StudentDetail studentDetail);
}
