/*
 * Holds the three views of a dashboard row (a title, a check box and a menu button) and the
 * DashboardDetail they show. A subclass looks up the views and decides how setting the detail
 * updates them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;

public abstract class DashboardItemBinding extends ViewDataBinding {

    protected DashboardDetail dashboardDetail;

    /**
     * The subclass passes the views in already looked up and cast, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected DashboardItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , CheckBox checkBox
        , ImageButton menuButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.menuButton = menuButton;
    }
    public final TextView titleText;
    public final CheckBox checkBox;
    public final ImageButton menuButton;
    public abstract void setDashboardDetail(DashboardDetail dashboardDetail);

}
