/*
 * Holds the group list RecyclerView, the root RelativeLayout and a no-group TextView as public
 * final fields that MyGroupsBinding fills once at construction.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractMyGroupsBinding extends ViewDataBinding {
    public final RecyclerView myGroupsList;
    public final RelativeLayout rootLayout;
    public final TextView tvNoGroupFound;

    protected AbstractMyGroupsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                      int _localFieldCount, RecyclerView myGroupsList,
                                      RelativeLayout rootLayout, TextView tvNoGroupFound) {
        // MyGroupsBinding passes 0 as the slot count, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.myGroupsList = myGroupsList;
        this.rootLayout = rootLayout;
        this.tvNoGroupFound = tvNoGroupFound;
    }

}
