/*
 * Abstract binding for the student list screen: besides its view fields it holds the bindings of
 * two included layouts and a presenter variable. The constructor stores each view and, right after
 * each included binding's field is set, links that binding to this one with setContainedBinding.
 * The presenter can only be set through setViewModel, which a subclass implements.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.StudentListPresenter;

public abstract class StudentListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView noStudentImage;
    /**
     * Unlike the fields around it, this holds the binding of an included layout rather than a
     * View.
     */
    @NonNull
    public final RecyclerViewBindingBase sortStudentLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout noStudentLayout;
    @NonNull
    public final SortOptionsBindingBase storyFilterMenu;
    @NonNull
    public final TextView noStudentText;
    /**
     * Not set by the constructor, so it stays null until a subclass assigns it.
     */
    protected StudentListPresenter mViewModel;

    protected StudentListLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, AppCompatImageView noStudentImage, RecyclerViewBindingBase sortStudentLayout,
                                  RelativeLayout rootLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, RelativeLayout noStudentLayout,
                                  SortOptionsBindingBase storyFilterMenu, TextView noStudentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.noStudentImage = noStudentImage;
        this.sortStudentLayout = sortStudentLayout;
        // Called once for each included binding, right after its field is assigned, so the field
        // is never linked before it holds a value.
        setContainedBinding(this.sortStudentLayout);
        this.rootLayout = rootLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.noStudentLayout = noStudentLayout;
        this.storyFilterMenu = storyFilterMenu;
        setContainedBinding(this.storyFilterMenu);
        this.noStudentText = noStudentText;
    }

    /**
     * Accepts null, as its annotation states; the abstract class leaves storing and using the
     * presenter to the subclass.
     */
    public abstract void setViewModel(@Nullable StudentListPresenter viewModel);
}
