/*
 * Base binding for a tab screen. It holds a tab strip, a pager, a toolbar, a frame, an empty-state
 * text and a nested binding for an included menu, plus a StudentListPresenter variable that a
 * subclass sets through setModel. The constructor registers the nested binding with
 * setContainedBinding, so the library treats the menu's binding as a child of this one.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.StudentListPresenter;

public abstract class AbstractStudentTabsBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;
    public final RecyclerViewBindingBase storyFilterMenu;
    public final RelativeLayout rootLayout;
    public final TabLayout studentTabLayout;
    public final ViewPager studentViewPager;
    public final Toolbar toolbar;
    public final TextView tvNoGroupFound;
    // variables
    protected StudentListPresenter mModel;

    protected AbstractStudentTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout FrameLayout, RecyclerViewBindingBase StoryFilterMenu, RelativeLayout RootLayout, TabLayout StudentTabLayout, ViewPager StudentViewPager, Toolbar Toolbar, TextView TvNoGroupFound) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = FrameLayout;
        this.storyFilterMenu = StoryFilterMenu;
        // This call must follow the assignment of storyFilterMenu because it passes that field.
        // Without it, the included menu would not be linked to this binding as its container.
        setContainedBinding(this.storyFilterMenu);
        this.rootLayout = RootLayout;
        this.studentTabLayout = StudentTabLayout;
        this.studentViewPager = StudentViewPager;
        this.toolbar = Toolbar;
        this.tvNoGroupFound = TvNoGroupFound;
    }

    public abstract void setModel(StudentListPresenter Model);
}
