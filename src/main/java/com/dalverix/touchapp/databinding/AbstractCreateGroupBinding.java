/*
 * Declares the views and presenter slot shared by bindings of the create-group layout. A subclass
 * resolves each view from the inflated layout and passes them all to the constructor, which stores
 * them in final public fields. The constructor also links the menu binding to this one as its
 * parent. The subclass's setViewModel decides how the presenter is attached.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.MemberListPresenter;

public abstract class AbstractCreateGroupBinding extends ViewDataBinding {
    public final Button btnCreateGroup;
    public final TabLayout createTabLayout;
    public final ViewPager createViewPager;
    public final FrameLayout frameLayout;
    /**
     * This is a binding of its own rather than a plain view, so it gets its own rebind passes
     * through the parent link made in the constructor.
     */
    public final RecyclerViewBindingBase storyFilterMenu;
    public final LinearLayout selectedMemberLayout;
    public final RelativeLayout parentLayout;
    public final Toolbar toolbar;
    public final TextView memberText;
    public final TextView noMemberText;

    /**
     * Presenter for the layout. It starts null and is assigned by the subclass's setViewModel.
     */
    protected MemberListPresenter viewModel;

    protected AbstractCreateGroupBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button btnCreateGroup, TabLayout createTabLayout, ViewPager createViewPager, FrameLayout frameLayout, RecyclerViewBindingBase storyFilterMenu, LinearLayout selectedMemberLayout, RelativeLayout parentLayout, Toolbar toolbar, TextView memberText, TextView noMemberText) {
        super(bindingComponent, view, localFieldCount);
        this.btnCreateGroup = btnCreateGroup;
        this.createTabLayout = createTabLayout;
        this.createViewPager = createViewPager;
        this.frameLayout = frameLayout;
        this.storyFilterMenu = storyFilterMenu;
        // Makes this binding the parent of the menu binding. It must come after the field
        // assignment because it reads the field.
        setContainedBinding(this.storyFilterMenu);
        this.selectedMemberLayout = selectedMemberLayout;
        this.parentLayout = parentLayout;
        this.toolbar = toolbar;
        this.memberText = memberText;
        this.noMemberText = noMemberText;
    }

    public abstract void setViewModel(MemberListPresenter viewModel);
}
