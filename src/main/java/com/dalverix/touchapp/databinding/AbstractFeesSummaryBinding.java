/*
 * Holds the typed views of a fees row and its FeesCollection variable, on top of ViewDataBinding.
 * A concrete binding passes 31 views, including a CheckBox and a Button, to the protected
 * constructor. The constructor forwards the component, root view and local field count to
 * ViewDataBinding, then stores each view in a final field. The feesCollection field is never
 * assigned here, and setting it is left to the concrete binding's setFeesCollection.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.fees.FeesCollection;

/**
 * Views of a fees row and the fees collection it shows.
 */
public abstract class AbstractFeesSummaryBinding extends ViewDataBinding {
    /**
     * All view fields are public and final. They are set once in the constructor and cannot be
     * replaced afterwards, so every caller of the binding sees the same view objects.
     */
    public final Button payDetailView;
    public final CardView cardView;
    public final RelativeLayout categoryLayout;
    public final CheckBox checkBox;
    public final TextView lblCategory;
    public final TextView lblDiscount;
    public final TextView lblDot;
    public final TextView lblDot2;
    public final TextView lblDot3;
    public final TextView lblDot4;
    public final TextView lblDot5;
    public final TextView lblDueDate;
    public final TextView lblPaidAmt;
    public final TextView lblTotalAmt;
    public final RelativeLayout routDateLayout;
    public final RelativeLayout routDiscount;
    public final RelativeLayout routPaidAmt;
    public final RelativeLayout summaryLayout;
    public final RelativeLayout routTotalAmt;
    public final TextView categoryText;
    public final TextView txtDiscount;
    public final TextView dueAmountText;
    public final TextView txtPending;
    public final TextView dueDateText;
    public final TextView paidAmountText;
    public final TextView txtPendingRsSign;
    public final TextView txtRSsignDiscount;
    public final TextView txtRSsignPaid;
    public final TextView txtRSsignTotal;
    public final TextView termDisplayNameText;
    public final TextView totalAmountText;
    /**
     * Mutable and protected, unlike the views. It is null until a subclass stores a value, because
     * this class never writes it.
     */
    protected FeesCollection feesCollection;

    /**
     * Parameter order must match what every caller passes. Most parameters are TextView, so
     * swapping for example txtPending and dueDateText compiles cleanly but puts each value in the
     * other view.
     */
    protected AbstractFeesSummaryBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Button payDetailView, CardView cardView,
            RelativeLayout categoryLayout, CheckBox checkBox, TextView lblCategory,
            TextView lblDiscount, TextView lblDot, TextView lblDot2, TextView lblDot3,
            TextView lblDot4, TextView lblDot5, TextView lblDueDate, TextView lblPaidAmt,
            TextView lblTotalAmt, RelativeLayout routDateLayout, RelativeLayout routDiscount,
            RelativeLayout routPaidAmt, RelativeLayout summaryLayout, RelativeLayout routTotalAmt,
            TextView categoryText, TextView txtDiscount, TextView dueAmountText,
            TextView txtPending, TextView dueDateText, TextView paidAmountText,
            TextView txtPendingRsSign, TextView txtRSsignDiscount, TextView txtRSsignPaid,
            TextView txtRSsignTotal, TextView termDisplayNameText, TextView totalAmountText) {
        // The base constructor must come first. The three leading arguments go to ViewDataBinding
        // untouched, and this class keeps no copy.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies its parameter unchecked. Adding a view needs a field, a
        // parameter, this assignment and a new argument at every call.
        this.payDetailView = payDetailView;
        this.cardView = cardView;
        this.categoryLayout = categoryLayout;
        this.checkBox = checkBox;
        this.lblCategory = lblCategory;
        this.lblDiscount = lblDiscount;
        this.lblDot = lblDot;
        this.lblDot2 = lblDot2;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblDot5 = lblDot5;
        this.lblDueDate = lblDueDate;
        this.lblPaidAmt = lblPaidAmt;
        this.lblTotalAmt = lblTotalAmt;
        this.routDateLayout = routDateLayout;
        this.routDiscount = routDiscount;
        this.routPaidAmt = routPaidAmt;
        this.summaryLayout = summaryLayout;
        this.routTotalAmt = routTotalAmt;
        this.categoryText = categoryText;
        this.txtDiscount = txtDiscount;
        this.dueAmountText = dueAmountText;
        this.txtPending = txtPending;
        this.dueDateText = dueDateText;
        this.paidAmountText = paidAmountText;
        this.txtPendingRsSign = txtPendingRsSign;
        this.txtRSsignDiscount = txtRSsignDiscount;
        this.txtRSsignPaid = txtRSsignPaid;
        this.txtRSsignTotal = txtRSsignTotal;
        this.termDisplayNameText = termDisplayNameText;
        this.totalAmountText = totalAmountText;
    }

    /**
     * Abstract, so each concrete binding decides how a new fees collection is stored and used.
     */
    public abstract void setFeesCollection(FeesCollection feesCollection);
}
