/*
 * Holds the typed views of the paid fees row and its FeesCollection variable, on top of
 * ViewDataBinding. A concrete binding passes 33 views to the protected constructor. The
 * constructor forwards the component, root view and local field count to ViewDataBinding, then
 * stores each view in its final field. The feesCollection field is never assigned here, and
 * setFeesCollection is left to the concrete binding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.fees.FeesCollection;

/**
 * Views of a paid fees row and the fees collection it shows.
 */
public abstract class AbstractFeesReceiptBinding extends ViewDataBinding {
    /**
     * Public final fields, each assigned once in the constructor, so the views stay fixed for the
     * life of the binding and callers reach them without any lookup through this class.
     */
    public final Button btnDownloadRecipt;
    public final CardView cardView;
    public final RelativeLayout categoryLayout;
    public final TextView lblCategory;
    public final TextView lblDiscount;
    public final TextView lblDot;
    public final TextView lblDot2;
    public final TextView lblDot3;
    public final TextView lblDot4;
    public final TextView lblDot5;
    public final TextView lblDot6;
    public final TextView lblPaidAmt;
    public final TextView lblPaidDate;
    public final TextView lblRemainAmt;
    public final TextView lblTotalAmt;
    public final RelativeLayout routDateLayout;
    public final RelativeLayout routDiscount;
    public final RelativeLayout routPaidAmt;
    public final RelativeLayout routRemainAmt;
    public final RelativeLayout routTitleView;
    public final RelativeLayout routTotalAmt;
    public final TextView categoryText;
    public final TextView txtDiscount;
    public final TextView dueAmountText;
    public final TextView feesStatusText;
    public final TextView lastPaidDateText;
    public final TextView txtRSsignDiscount;
    public final TextView txtRSsignPaid;
    public final TextView txtRSsignRemain;
    public final TextView txtRSsignTotal;
    public final TextView paidAmountText;
    public final TextView termDisplayNameText;
    public final TextView totalAmountText;
    /**
     * The only mutable field, open to subclasses and the package. It stays null until assigned,
     * since this class never writes it, so anything reading it before setFeesCollection must
     * handle null.
     */
    protected FeesCollection feesCollection;

    /**
     * Arguments match fields by position, and several groups share a type, such as the txtRSsign
     * TextViews and the rout RelativeLayouts. Passing txtRSsignPaid where txtRSsignRemain belongs
     * compiles and shows values in the wrong view.
     */
    protected AbstractFeesReceiptBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Button btnDownloadRecipt, CardView cardView,
            RelativeLayout categoryLayout, TextView lblCategory, TextView lblDiscount,
            TextView lblDot, TextView lblDot2, TextView lblDot3, TextView lblDot4,
            TextView lblDot5, TextView lblDot6, TextView lblPaidAmt, TextView lblPaidDate,
            TextView lblRemainAmt, TextView lblTotalAmt, RelativeLayout routDateLayout,
            RelativeLayout routDiscount, RelativeLayout routPaidAmt, RelativeLayout routRemainAmt,
            RelativeLayout routTitleView, RelativeLayout routTotalAmt, TextView categoryText,
            TextView txtDiscount, TextView dueAmountText, TextView feesStatusText,
            TextView lastPaidDateText, TextView txtRSsignDiscount, TextView txtRSsignPaid,
            TextView txtRSsignRemain, TextView txtRSsignTotal, TextView paidAmountText,
            TextView termDisplayNameText, TextView totalAmountText) {
        // The base constructor must run first. The component, root view and local field count go
        // to ViewDataBinding and are not kept here.
        super(_bindingComponent, _root, _localFieldCount);
        // Nothing checks for null, so a null view argument is stored as is and only fails once a
        // caller uses that field.
        this.btnDownloadRecipt = btnDownloadRecipt;
        this.cardView = cardView;
        this.categoryLayout = categoryLayout;
        this.lblCategory = lblCategory;
        this.lblDiscount = lblDiscount;
        this.lblDot = lblDot;
        this.lblDot2 = lblDot2;
        this.lblDot3 = lblDot3;
        this.lblDot4 = lblDot4;
        this.lblDot5 = lblDot5;
        this.lblDot6 = lblDot6;
        this.lblPaidAmt = lblPaidAmt;
        this.lblPaidDate = lblPaidDate;
        this.lblRemainAmt = lblRemainAmt;
        this.lblTotalAmt = lblTotalAmt;
        this.routDateLayout = routDateLayout;
        this.routDiscount = routDiscount;
        this.routPaidAmt = routPaidAmt;
        this.routRemainAmt = routRemainAmt;
        this.routTitleView = routTitleView;
        this.routTotalAmt = routTotalAmt;
        this.categoryText = categoryText;
        this.txtDiscount = txtDiscount;
        this.dueAmountText = dueAmountText;
        this.feesStatusText = feesStatusText;
        this.lastPaidDateText = lastPaidDateText;
        this.txtRSsignDiscount = txtRSsignDiscount;
        this.txtRSsignPaid = txtRSsignPaid;
        this.txtRSsignRemain = txtRSsignRemain;
        this.txtRSsignTotal = txtRSsignTotal;
        this.paidAmountText = paidAmountText;
        this.termDisplayNameText = termDisplayNameText;
        this.totalAmountText = totalAmountText;
    }

    /**
     * Every concrete binding must implement this. How the value is kept in feesCollection and
     * applied to the row is left to it.
     */
    public abstract void setFeesCollection(FeesCollection feesCollection);
}
