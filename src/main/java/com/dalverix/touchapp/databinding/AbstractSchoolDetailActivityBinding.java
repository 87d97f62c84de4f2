/*
 * Holds typed references to the fifteen views of a school detail screen with a collapsing app bar.
 * These are a coordinator, an app bar, a collapsing toolbar and a toolbar; a header with a logo, a
 * background image and a name; an info area; tabs with a pager; and a content layout, a title and
 * a divider. It also keeps one variable, a SchoolInfoDetailResponse, which a subclass stores
 * through setSchoolInfoDetail. The views are fixed at construction; only the response object can
 * change afterwards.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.SchoolInfoDetailResponse;

public abstract class AbstractSchoolDetailActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ImageView logoImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final RelativeLayout headerLayout;
    public final TextView nameText;
    public final AppCompatImageView backgroundImage;
    public final RelativeLayout infoLayout;
    public final TextView infoText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final View divider;
    /**
     * Null until setSchoolInfoDetail runs; protected so an implementing subclass can assign it.
     */
    protected SchoolInfoDetailResponse schoolInfoDetail;

    /**
     * Each parameter is copied to the final field of the same name, so the order of arguments here
     * is the contract a subclass must follow when it passes the views it has mapped.
     */
    protected AbstractSchoolDetailActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppBarLayout appBar
    , ImageView logoImage
    , CollapsingToolbarLayout collapsingToolbar
    , CoordinatorLayout coordinator
    , RelativeLayout headerLayout
    , TextView nameText
    , AppCompatImageView backgroundImage
    , RelativeLayout infoLayout
    , TextView infoText
    , TabLayout tabLayout
    , ViewPager viewPager
    , LinearLayout contentLayout
    , Toolbar toolbar
    , TextView titleText
    , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.backgroundImage = backgroundImage;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
    }
    public abstract void setSchoolInfoDetail(SchoolInfoDetailResponse schoolInfoDetail);

}
