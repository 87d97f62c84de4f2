/*
 * Keeps final references to a gallery screen's recycler view, container and toolbar. A subclass
 * fills them once, after it has located them in the inflated layout.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractGalleryBinding  extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final Toolbar toolbar;

    protected AbstractGalleryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout
            , Toolbar toolbar
    ) {
        // Hands the root view and the observed field count to ViewDataBinding before the view
        // fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
    }

}
