/*
 * Holds the user list views: the list, an empty-state layout and a swipe-to-refresh container. It
 * also holds a DashboardFragment, which a subclass stores through setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.view.fragment.DashboardFragment;

public abstract class FragmentUserListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Bindable field of type DashboardFragment, written by a subclass's setViewModel.
     */
    @Bindable
    protected DashboardFragment viewModel;

    /**
     * The parameter order recyclerView, emptyLayout, swipeRefresh differs from the field
     * declaration order, and subclasses must pass views in this parameter order.
     */
    protected FragmentUserListBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
                                      int _localFieldCount, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout emptyLayout,
                                      @NonNull SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable DashboardFragment viewModel);

}
