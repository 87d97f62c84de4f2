/*
 * Abstract binding for the congratulation screen: a title TextView, a RelativeLayout container and
 * a toolbar, stored once after super has run.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

abstract public class ActivityCongratulationLayoutBinding extends ViewDataBinding {
    // views
    public final TextView titleText;
    public final RelativeLayout container;
    public final Toolbar toolbar;

    /**
     * Each view parameter has its own type, so the compiler rejects any mix-up in their order; the
     * root View goes to super, not to container.
     */
    protected ActivityCongratulationLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText,
        RelativeLayout container, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.toolbar = toolbar;
    }
}
