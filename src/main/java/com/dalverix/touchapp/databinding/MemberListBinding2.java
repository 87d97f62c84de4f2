/*
 * Exposes the views of the member list screen: a RecyclerView for submitted members, plus an
 * image, a text and their container inside a NestedScrollView, all named for the no-member-found
 * state. Each view is passed to the constructor once and kept in a public final field, so callers
 * set adapters and visibility on it directly.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MemberListBinding2 extends ViewDataBinding  {

    /**
     * MemberListBindingImpl passes 0 for _localFieldCount because this layout observes no data
     * object.
     */
    protected MemberListBinding2(DataBindingComponent _bindingComponent, View _root,
                                 int _localFieldCount, AppCompatImageView imgNomember, NestedScrollView nestedScollViewNodata, RelativeLayout rootLayout, RecyclerView submitedRecycler, RelativeLayout noMemberFound, TextView tvNoMemberFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noMemberImage = imgNomember;
        this.nestedScrollView = nestedScollViewNodata;
        this.rootLayout = rootLayout;
        this.submittedRecycler = submitedRecycler;
        this.noMemberRoute = noMemberFound;
        this.noMemberText = tvNoMemberFound;
    }

    public final AppCompatImageView noMemberImage;

    public final NestedScrollView nestedScrollView;

    public final RelativeLayout rootLayout;

    public final RecyclerView submittedRecycler;

    public final RelativeLayout noMemberRoute;

    public final TextView noMemberText;
}
