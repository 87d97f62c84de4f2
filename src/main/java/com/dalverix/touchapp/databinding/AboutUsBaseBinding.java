/*
 * Keeps the about-us screen's views as public final references, from the app bar and collapsing
 * toolbar down to the tab strip and pager, plus one AboutUsDetail variable for the layout.
 * AboutUsBinding builds it by mapping the inflated view tree into an array and passing slots into
 * this constructor, so each field receives whatever view sits in the matching argument position.
 * The variable is written only through the abstract setter, which the subclass implements.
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
import android.view.View;
import android.widget.ImageView;

import com.dalverix.touchapp.model.entity.aboutus.AboutUsDetail;

public abstract class AboutUsBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapseToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView header;
    public final AppCompatImageView questionSetImage;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Starts null; only the setter implementation assigns it.
     */
    protected AboutUsDetail aboutUsDetail;

    protected AboutUsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapseToolbar
        , CoordinatorLayout coordinatorLayout
        , ImageView header
        , AppCompatImageView questionSetImage
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapseToolbar = collapseToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.header = header;
        this.questionSetImage = questionSetImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * AboutUsBinding's version only stores the value; it sets no dirty bit and requests no rebind.
     */
    public abstract void setAboutUsDetail(AboutUsDetail aboutUsDetail);

}
