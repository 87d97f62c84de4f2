/*
 * Holds references to the views of an assignment detail screen and declares the binding variable
 * for an AssignmentDetailResponse. The constructor passes the binding component, root view and
 * local field count up to ViewDataBinding. It then stores each supplied view in a public final
 * field, so callers reach the views directly without looking them up again. No data flows into the
 * views here; a concrete subclass must implement setAssignmentDetail and do that work.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.AssignmentDetailResponse;

/**
 * Being abstract, it is never created directly; a concrete subclass supplies every view reference
 * through the protected constructor and implements the setter at the end.
 */
public abstract class AssignmentDetailBindingBase extends ViewDataBinding {

    /**
     * Protected and non-final so a subclass can keep the latest value passed to
     * setAssignmentDetail; nothing in this class assigns it, so it stays null until a subclass
     * does.
     */
    protected AssignmentDetailResponse assignmentDetail;
    /**
     * Every view field is final and assigned exactly once in the constructor, so a reference never
     * changes for the life of the binding; whatever the subclass passes, including null, is what
     * callers get.
     */
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView titleText;
    public final Button actionButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout headerLayout;
    public final RelativeLayout leftPanelLayout;
    public final RelativeLayout rightPanelLayout;
    public final RecyclerView recyclerView;
    /**
     * The fifteen detailValue fields are plain TextView slots with no data logic here; which value
     * each one shows is decided by the subclass that binds them.
     */
    public final TextView detailValue1;
    public final TextView detailValue2;
    public final TextView detailValue3;
    public final TextView detailValue4;
    public final TextView detailValue5;
    public final TextView detailValue6;
    public final TextView detailValue7;
    public final TextView detailValue8;
    public final TextView detailValue9;
    public final TextView detailValue10;
    public final TextView detailValue11;
    public final TextView detailValue12;
    public final TextView detailValue13;
    public final TextView detailValue14;
    public final TextView detailValue15;
    public final LinearLayout infoLayoutOne;
    public final RelativeLayout infoLayoutTwo;
    public final LinearLayout infoLayoutThree;
    public final TextView infoText;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout contentLayoutOne;
    public final RelativeLayout contentLayoutTwo;
    public final RelativeLayout contentLayoutThree;
    public final RelativeLayout contentLayoutFour;
    public final RelativeLayout contentLayoutFive;
    public final Toolbar toolbar;
    public final TextView headingOne;
    public final TextView headingTwo;
    public final TextView headingThree;
    public final TextView headingFour;
    public final TextView headingFive;
    public final TextView statusText;
    public final TextView headingSeven;
    public final TextView headingEight;


    /**
     * Parameter order must match what a subclass passes; swapping two arguments of the same type,
     * such as two TextView or two RelativeLayout slots, still compiles but wires the wrong views,
     * so check positions when adding or moving a parameter.
     */
    protected AssignmentDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , TabLayout tabLayout
            , ViewPager viewPager
            , TextView titleText
            , Button actionButton
            , CollapsingToolbarLayout collapsingToolbar
            , LinearLayout headerLayout
            , RelativeLayout leftPanelLayout
            , RelativeLayout rightPanelLayout
            , RecyclerView recyclerView
            , TextView detailValue1
            , TextView detailValue2
            , TextView detailValue3
            , TextView detailValue4
            , TextView detailValue5
            , TextView detailValue6
            , TextView detailValue7
            , TextView detailValue8
            , TextView detailValue9
            , TextView detailValue10
            , TextView detailValue11
            , TextView detailValue12
            , TextView detailValue13
            , TextView detailValue14
            , TextView detailValue15
            , LinearLayout infoLayoutOne
            , RelativeLayout infoLayoutTwo
            , LinearLayout infoLayoutThree
            , TextView infoText
            , CoordinatorLayout coordinatorLayout
            , RelativeLayout contentLayoutOne
            , RelativeLayout contentLayoutTwo
            , RelativeLayout contentLayoutThree
            , RelativeLayout contentLayoutFour
            , RelativeLayout contentLayoutFive
            , Toolbar toolbar
            , TextView headingOne
            , TextView headingTwo
            , TextView headingThree
            , TextView headingFour
            , TextView headingFive
            , TextView statusText
            , TextView headingSeven
            , TextView headingEight
    ) {
        // Java requires this call first; ViewDataBinding receives the binding component, the root
        // view and the number of observable local fields it should track.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.leftPanelLayout = leftPanelLayout;
        this.rightPanelLayout = rightPanelLayout;
        this.recyclerView = recyclerView;
        this.detailValue1 = detailValue1;
        this.detailValue2 = detailValue2;
        this.detailValue3 = detailValue3;
        this.detailValue4 = detailValue4;
        this.detailValue5 = detailValue5;
        this.detailValue6 = detailValue6;
        this.detailValue7 = detailValue7;
        this.detailValue8 = detailValue8;
        this.detailValue9 = detailValue9;
        this.detailValue10 = detailValue10;
        this.detailValue11 = detailValue11;
        this.detailValue12 = detailValue12;
        this.detailValue13 = detailValue13;
        this.detailValue14 = detailValue14;
        this.detailValue15 = detailValue15;
        this.infoLayoutOne = infoLayoutOne;
        this.infoLayoutTwo = infoLayoutTwo;
        this.infoLayoutThree = infoLayoutThree;
        this.infoText = infoText;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayoutOne = contentLayoutOne;
        this.contentLayoutTwo = contentLayoutTwo;
        this.contentLayoutThree = contentLayoutThree;
        this.contentLayoutFour = contentLayoutFour;
        this.contentLayoutFive = contentLayoutFive;
        this.toolbar = toolbar;
        this.headingOne = headingOne;
        this.headingTwo = headingTwo;
        this.headingThree = headingThree;
        this.headingFour = headingFour;
        this.headingFive = headingFive;
        this.statusText = statusText;
        this.headingSeven = headingSeven;
        this.headingEight = headingEight;

    }

    /**
     * Each concrete subclass decides how the response reaches the views; the protected field above
     * is available for it to hold the value.
     */
    public abstract void setAssignmentDetail(AssignmentDetailResponse assignmentDetail);
}
