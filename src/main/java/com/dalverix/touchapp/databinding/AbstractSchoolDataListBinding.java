/*
 * Holds typed references to the five views of a school data list layout (an image, a scroll view,
 * a root layout, a list and a second layout), together with a SchoolInfoPresenter variable. Its
 * shape matches the faculty list binding: a subclass maps the views, passes them to the
 * constructor and stores the presenter through setViewModel.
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

public abstract class AbstractSchoolDataListBinding extends ViewDataBinding {
    public final AppCompatImageView noImageView;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout rootLayout;
    public final RecyclerView schoolDataList;
    public final RelativeLayout noSchoolDataLayout;
    /**
     * Set only through the subclass's setViewModel; stays null until then.
     */
    protected SchoolInfoPresenter viewModel;

    /**
     * Each final view field is assigned exactly once, here.
     */
    protected AbstractSchoolDataListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppCompatImageView noImageView
    , NestedScrollView nestedScrollView
    , RelativeLayout rootLayout
    , RecyclerView schoolDataList
    , RelativeLayout noSchoolDataLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.noImageView = noImageView;
        this.nestedScrollView = nestedScrollView;
        this.rootLayout = rootLayout;
        this.schoolDataList = schoolDataList;
        this.noSchoolDataLayout = noSchoolDataLayout;
    }
    public abstract void setViewModel(SchoolInfoPresenter viewModel);

}
