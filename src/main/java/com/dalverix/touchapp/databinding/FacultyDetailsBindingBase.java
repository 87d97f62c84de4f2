/*
 * Declares the three views of the faculty layout that have ids, plus the protected mFaculty field
 * that a concrete subclass fills through setFaculty and reads when binding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalverix.touchapp.model.entity.schoolInfo.SchoolFacultyDetails;

public abstract class FacultyDetailsBindingBase extends ViewDataBinding {

    /**
     * Null until setFaculty is first called; FacultyDetailsBinding reads it at the start of each
     * binding pass.
     */
    protected SchoolFacultyDetails mFaculty;
    public final ImageView facultyImage;
    public final LinearLayout facultyContainer;

    public final Toolbar toolbar;


    protected FacultyDetailsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView facultyImage
            , LinearLayout facultyContainer
            ,Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.facultyImage = facultyImage;
        this.facultyContainer = facultyContainer;
        this.toolbar = toolbar;
    }

    public abstract void setFaculty(SchoolFacultyDetails faculty);
}
