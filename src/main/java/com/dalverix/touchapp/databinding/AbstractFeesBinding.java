/*
 * Keeps direct references to the views of a fees screen, so callers can reach them without looking
 * each one up by id. A concrete subclass finds the views in an inflated layout, casts them and
 * passes them to the constructor. The constructor stores each in a public final field, so the
 * fields are set once and never reassigned.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Subclasses decide which inflated view fills which field. This class only keeps the references
 * and inherits the binding life cycle from ViewDataBinding.
 */
public abstract class AbstractFeesBinding extends ViewDataBinding {

    // views
    public final ScrollView scrollView;
    public final Button checkoutButton;
    public final LinearLayout feesPayOnLayout;
    public final LinearLayout feesTypeLayout;
    public final LinearLayout feesTypeTitleLayout;
    public final LinearLayout feesTypeTotalLayout;
    public final LinearLayout dueDateLayout;
    public final LinearLayout remainAmtLayout;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView remainAmtText;
    public final TextView titleText;
    public final TextView totalAmtText;
    /**
     * Typed as a plain View, so any view kind can fill this slot.
     */
    public final View totalAmtView;

    /**
     * Each parameter after localFieldCount is stored unchanged in the field of the same name, and
     * nothing here checks for null. Two LinearLayout or TextView arguments passed in swapped order
     * still compile but fill the wrong fields.
     */
    protected AbstractFeesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ScrollView scrollView
            , Button checkoutButton
            , LinearLayout feesPayOnLayout
            , LinearLayout feesTypeLayout
            , LinearLayout feesTypeTitleLayout
            , LinearLayout feesTypeTotalLayout
            , LinearLayout dueDateLayout
            , LinearLayout remainAmtLayout
            , RelativeLayout rootLayout
            , Toolbar toolbar
            , TextView remainAmtText
            , TextView titleText
            , TextView totalAmtText
            , View totalAmtView
    ) {
        // The base constructor must run first. localFieldCount tells ViewDataBinding how many
        // observable fields to track, and subclasses supply it.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.checkoutButton = checkoutButton;
        this.feesPayOnLayout = feesPayOnLayout;
        this.feesTypeLayout = feesTypeLayout;
        this.feesTypeTitleLayout = feesTypeTitleLayout;
        this.feesTypeTotalLayout = feesTypeTotalLayout;
        this.dueDateLayout = dueDateLayout;
        this.remainAmtLayout = remainAmtLayout;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.remainAmtText = remainAmtText;
        this.titleText = titleText;
        this.totalAmtText = totalAmtText;
        this.totalAmtView = totalAmtView;
    }

}
