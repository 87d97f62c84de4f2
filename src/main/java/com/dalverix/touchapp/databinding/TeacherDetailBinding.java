/*
 * Holds the five views of a teacher row and the TeacherDetail bound to it.
 * TeacherDetailBindingImpl passes the views in once and writes the name and image after
 * setTeacherDetail marks the binding dirty.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.communication.TeacherDetail;

public abstract class TeacherDetailBinding extends ViewDataBinding {
    /**
     * selectTeacherCheckBox, teacherContainer and selectionView are never written by
     * TeacherDetailBindingImpl's executeBindings().
     */
    public final CheckBox selectTeacherCheckBox;
    public final TextView teacherNameText;
    public final LinearLayout teacherContainer;
    public final ImageView teacherImage;
    public final View selectionView;
    /**
     * Set by the subclass setter and read once per pass. It is null until the first set.
     */
    protected TeacherDetail mTeacherDetail;

    protected TeacherDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox selectTeacherCheckBox
        , TextView teacherNameText
        , LinearLayout teacherContainer
        , ImageView teacherImage
        , View selectionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectTeacherCheckBox = selectTeacherCheckBox;
        this.teacherNameText = teacherNameText;
        this.teacherContainer = teacherContainer;
        this.teacherImage = teacherImage;
        this.selectionView = selectionView;
    }
    /**
     * TeacherDetailBindingImpl's version stores the value, sets bit 0x1, fires id 119 and requests
     * a rebind.
     */
    public abstract void setTeacherDetail(TeacherDetail teacherDetail);
}
