/*
 * Holds typed references to the five views of a faculty list layout (an image, a scroll view, a
 * root layout, a list and a second layout) plus a SchoolInfoPresenter variable. A subclass finds
 * the views, hands them to the constructor once, and implements setViewModel to store the
 * presenter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.presenter.SchoolInfoPresenter;

public abstract class AbstractFacultyListBinding extends ViewDataBinding {
    public final AppCompatImageView noFacultyImage;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout rootLayout;
    public final RecyclerView facultyList;
    public final RelativeLayout noFacultyLayout;
    /**
     * Protected so the implementing subclass can assign it in setViewModel; it stays null until
     * that call.
     */
    protected SchoolInfoPresenter viewModel;

    /**
     * Every view field is final and set only here, so a subclass must pass all five views in this
     * call; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected AbstractFacultyListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppCompatImageView noFacultyImage
    , NestedScrollView nestedScrollView
    , RelativeLayout rootLayout
    , RecyclerView facultyList
    , RelativeLayout noFacultyLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noFacultyImage = noFacultyImage;
        this.nestedScrollView = nestedScrollView;
        this.rootLayout = rootLayout;
        this.facultyList = facultyList;
        this.noFacultyLayout = noFacultyLayout;
    }
    public abstract void setViewModel(SchoolInfoPresenter viewModel);

}
