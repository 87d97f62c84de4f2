/*
 * Declares the six views of the member list layout as public final fields, which a subclass
 * constructor assigns once in parameter order; no view model is held.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MemberBaseBinding extends ViewDataBinding {

    public final ImageView imgNoMember;

    /**
     * A scroll container passed separately from memberRoot; the subclass fills it from a slot
     * other than the root.
     */
    public final NestedScrollView nestedScrollView;

    public final RelativeLayout memberRoot;

    public final RecyclerView recyclerAssigned;

    /**
     * Shares its type with memberRoot, so only argument position keeps the two apart.
     */
    public final RelativeLayout routNoMember;

    public final TextView tvNoMemberFound;

    protected MemberBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imgNoMember, NestedScrollView nestedScrollView, RelativeLayout memberRoot
            , RecyclerView recyclerAssigned
            , RelativeLayout routNoMember
            , TextView tvNoMemberFound
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgNoMember = imgNoMember;
        this.nestedScrollView = nestedScrollView;
        this.memberRoot = memberRoot;
        this.recyclerAssigned = recyclerAssigned;
        this.routNoMember = routNoMember;
        this.tvNoMemberFound = tvNoMemberFound;
    }

}
