/*
 * Holds the views of the join group screen as public final fields set once by JoinGroupBinding.
 * These are the group list RecyclerView, a NestedScrollView, the root layout, and an ImageView,
 * TextView and RelativeLayout that make up the no-group notice. It defines no variables or binding
 * logic.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractJoinGroupBinding extends ViewDataBinding {
    public final ImageView imgNoGroup;
    public final RecyclerView myJoinGroupList;
    public final NestedScrollView nestedScollViewNodata;
    public final RelativeLayout rootLayout;
    public final RelativeLayout routNoGroupFound;
    public final TextView tvNoGroupFound;

    protected AbstractJoinGroupBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                       int _localFieldCount, ImageView imgNoGroup,
                                       RecyclerView myJoinGroupList, NestedScrollView nestedScollViewNodata,
                                       RelativeLayout rootLayout, RelativeLayout routNoGroupFound,
                                       TextView tvNoGroupFound) {
        // The base class receives the slot count before any view is stored. JoinGroupBinding
        // passes 0, so no observable slot exists.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNoGroup = imgNoGroup;
        this.myJoinGroupList = myJoinGroupList;
        this.nestedScollViewNodata = nestedScollViewNodata;
        this.rootLayout = rootLayout;
        this.routNoGroupFound = routNoGroupFound;
        this.tvNoGroupFound = tvNoGroupFound;
    }

}
