/*
 * Keeps final references to the views of a payment screen: text views for transaction id, amount,
 * date and status, the layouts around them, and a toolbar. A subclass locates each view in the
 * inflated layout and passes it in through the single constructor. The argument order must match
 * the parameter list, because a swap of two TextView arguments still compiles but fills the wrong
 * field.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractPaymentBinding extends ViewDataBinding {

    // views
    public final TextView amountLabel;
    public final TextView dateLabel;
    public final TextView statusLabel;
    public final TextView transactionIdLabel;
    public final LinearLayout paymentLayout;
    public final RelativeLayout paymentDetailLayout;
    public final RelativeLayout paymentStatusLayout;
    public final Toolbar toolbar;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView paymentDetailText;
    public final TextView statusText;
    public final TextView paymentStatusTitleText;
    public final TextView transactionIdText;

    /**
     * Every parameter after localFieldCount is copied into the field of the same name, with no
     * null check and no other processing.
     */
    protected AbstractPaymentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView amountLabel
            , TextView dateLabel
            , TextView statusLabel
            , TextView transactionIdLabel
            , LinearLayout paymentLayout
            , RelativeLayout paymentDetailLayout
            , RelativeLayout paymentStatusLayout
            , Toolbar toolbar
            , TextView amountText
            , TextView dateText
            , TextView descriptionText
            , TextView paymentDetailText
            , TextView statusText
            , TextView paymentStatusTitleText
            , TextView transactionIdText
    ) {
        // ViewDataBinding needs the root view and the count of observed fields before any field is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.statusLabel = statusLabel;
        this.transactionIdLabel = transactionIdLabel;
        this.paymentLayout = paymentLayout;
        this.paymentDetailLayout = paymentDetailLayout;
        this.paymentStatusLayout = paymentStatusLayout;
        this.toolbar = toolbar;
        this.amountText = amountText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.paymentDetailText = paymentDetailText;
        this.statusText = statusText;
        this.paymentStatusTitleText = paymentStatusTitleText;
        this.transactionIdText = transactionIdText;
    }

}
