/*
 * Holds final references to the three views of a fee-payment layout: a checkout button, a
 * container shown when there is nothing to pay, and a list. A subclass such as PayFeesBinding
 * finds these views and passes them up through the protected constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public abstract class AbstractPayFeesBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCheckoutFees;
    @NonNull
    public final LinearLayout loutNoPayFeesFound;
    @NonNull
    public final RecyclerView rvPayFees;

    /**
     * Sets up the base ViewDataBinding with the root view and the count of observed fields before
     * storing the views.
     */
    protected AbstractPayFeesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnCheckoutFees
        , LinearLayout loutNoPayFeesFound
        , RecyclerView rvPayFees
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckoutFees = btnCheckoutFees;
        this.loutNoPayFeesFound = loutNoPayFeesFound;
        this.rvPayFees = rvPayFees;
    }
}
