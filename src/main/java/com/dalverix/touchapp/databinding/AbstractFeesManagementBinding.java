/*
 * Holds the three views of the fees management layout, a LinearLayout container, a TabLayout and a
 * ViewPager, as public final fields. A subclass constructor fills them once and they never change
 * afterwards.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractFeesManagementBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TabLayout tabsFeesManagement;
    public final ViewPager vpFeesManagement;

    protected AbstractFeesManagementBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                            int _localFieldCount, LinearLayout rootLayout,
                                            TabLayout tabsFeesManagement, ViewPager vpFeesManagement) {
        // The local field count goes to the base class unchanged. FeesManagementBinding passes 0,
        // so no observable object can be registered.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabsFeesManagement = tabsFeesManagement;
        this.vpFeesManagement = vpFeesManagement;
    }

}
