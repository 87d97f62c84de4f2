/*
 * Holds the views of a group detail screen as public final fields: collapsing toolbar, app bar,
 * image layout, two group images, profile and members areas, tabs, view pager, coordinator root,
 * toolbar and divider. The constructor stores all twelve and forwards the observable slot count.
 * The protected groupDetail field holds the bound GroupDetail, and subclasses implement
 * setGroupDetail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

public abstract class GroupDetailBinding2 extends ViewDataBinding {
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppBarLayout appBar;
    public final RelativeLayout groupImageLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView groupImage;
    public final ImageView groupImageSmall;
    public final LinearLayout membersLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout profileLayout;
    public final Toolbar toolbar;
    public final View divider;
    /**
     * Protected so subclasses can read it while binding; it stays null until setGroupDetail is
     * called.
     */
    protected GroupDetail groupDetail;

    protected GroupDetailBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  CollapsingToolbarLayout collapsingToolbar, AppBarLayout appBar, RelativeLayout groupImageLayout,
                                  TabLayout tabLayout, ViewPager viewPager, ImageView groupImage, ImageView groupImageSmall,
                                  LinearLayout membersLayout, CoordinatorLayout coordinatorLayout, LinearLayout profileLayout,
                                  Toolbar toolbar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.appBar = appBar;
        this.groupImageLayout = groupImageLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.groupImage = groupImage;
        this.groupImageSmall = groupImageSmall;
        this.membersLayout = membersLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.profileLayout = profileLayout;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    /**
     * GroupDetailBindingImpl implements this by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setGroupDetail(GroupDetail groupDetail);
}
