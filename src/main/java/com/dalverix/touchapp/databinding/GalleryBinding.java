/*
 * Holds the three views of a gallery screen as public final fields: a root RelativeLayout, a
 * RecyclerView and a Toolbar. The constructor stores them and passes the observable slot count on
 * to ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class GalleryBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected GalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                             RelativeLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
