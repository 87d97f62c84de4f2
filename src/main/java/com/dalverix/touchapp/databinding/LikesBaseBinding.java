/*
 * Keeps final references to the four views of a likes layout (a list, its title, an empty-state
 * text and a divider line) so callers reach them without lookups. It binds no variable, and
 * LikesBinding finds the views and passes them in.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class LikesBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleLikes;
    public final TextView tvNoLikes;
    public final View viewLine;
    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observed fields the
     * subclass watches, which is zero for LikesBinding.
     */
    protected LikesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView titleLikes
        , TextView tvNoLikes
        , View viewLine
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleLikes = titleLikes;
        this.tvNoLikes = tvNoLikes;
        this.viewLine = viewLine;
    }

}
