/*
 * Holds the views of the group members screen as public final fields set once by a subclass
 * constructor. These are a RecyclerView for the members, a NestedScrollView, the RelativeLayout
 * root, and an image, text view and RelativeLayout that together form the no-member notice. It
 * carries no variables and no binding logic.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractGroupMembersBinding extends ViewDataBinding {
    public final ImageView imgNoMember;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerGroupMember;
    public final RelativeLayout routNoMemberFound;
    public final TextView tvNoMemberFound;

    protected AbstractGroupMembersBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                          int _localFieldCount, ImageView imgNoMember,
                                          NestedScrollView nestedScrollView, RelativeLayout rootLayout,
                                          RecyclerView recyclerGroupMember, RelativeLayout routNoMemberFound,
                                          TextView tvNoMemberFound) {
        // The base class gets the observable slot count first. The views are assigned only after
        // it returns, so they are still null during its own setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNoMember = imgNoMember;
        this.nestedScrollView = nestedScrollView;
        this.rootLayout = rootLayout;
        this.recyclerGroupMember = recyclerGroupMember;
        this.routNoMemberFound = routNoMemberFound;
        this.tvNoMemberFound = tvNoMemberFound;
    }

}
