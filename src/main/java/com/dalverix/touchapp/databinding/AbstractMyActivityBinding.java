/*
 * Holds a RecyclerView and the root RelativeLayout as final fields. It also declares one variable,
 * a GroupDashboardFragment, which subclasses store through setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.view.fragment.GroupDashboardFragment;

public abstract class AbstractMyActivityBinding extends ViewDataBinding {
    public final RecyclerView myActivityRecyclerView;
    public final RelativeLayout rootLayout;
    /**
     * Written only through setViewModel and null until that is called.
     */
    protected GroupDashboardFragment viewModel;

    protected AbstractMyActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                        int _localFieldCount, RecyclerView myActivityRecyclerView,
                                        RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myActivityRecyclerView = myActivityRecyclerView;
        this.rootLayout = rootLayout;
    }

    /**
     * MyActivityBinding stores the value without setting a dirty bit or requesting a rebind.
     */
    public abstract void setViewModel(GroupDashboardFragment viewModel);
}
