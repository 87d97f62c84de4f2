/*
 * Exposes the views of the student tabs screen: a TabLayout with its ViewPager, a floating action
 * button, views named for the no-student-found state, and storyFilterMenu, a nested binding for an
 * included layout. The constructor stores each view in a public final field and links the nested
 * binding to this one. A StudentListPresenter can be attached through setStudentModel, which a
 * subclass implements.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.StudentListPresenter;
import com.github.clans.fab.FloatingActionButton;

public abstract class StudentTabsBinding2 extends ViewDataBinding  {

    protected StudentTabsBinding2(DataBindingComponent _bindingComponent, View _root,
                                  int _localFieldCount, FrameLayout frameLayout, ImageView noStudentImage, RecyclerViewBindingBase storyfiltermenu, RelativeLayout noStudentRoute, FloatingActionButton studentFloating, RelativeLayout studenttabs, TabLayout studentTabLayout, ViewPager studentViewPager, TextView tvNoStudentFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.noStudentImage = noStudentImage;
        this.storyFilterMenu = storyfiltermenu;
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this parent binding.
        setContainedBinding(this.storyFilterMenu);
        this.noStudentRoute = noStudentRoute;
        this.studentFloatingButton = studentFloating;
        this.rootLayout = studenttabs;
        this.studentTabLayout = studentTabLayout;
        this.studentViewPager = studentViewPager;
        this.noStudentText = tvNoStudentFound;
    }

    /**
     * This field is protected so the subclass's setStudentModel can store it.
     */
    protected StudentListPresenter studentModel;

    public final FrameLayout frameLayout;

    public final ImageView noStudentImage;

    public final RecyclerViewBindingBase storyFilterMenu;

    public final RelativeLayout noStudentRoute;

    public final FloatingActionButton studentFloatingButton;

    public final RelativeLayout rootLayout;

    public final TabLayout studentTabLayout;

    public final ViewPager studentViewPager;

    public final TextView noStudentText;

    public abstract void setStudentModel(StudentListPresenter studentModel);
}
