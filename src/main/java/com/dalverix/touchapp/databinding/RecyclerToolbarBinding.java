/*
 * Base binding for a screen made of a root RelativeLayout, a Toolbar, a RecyclerView and a
 * TextView named emptyText. After the ViewDataBinding setup, it only stores the four views it is
 * given in public final fields, and it declares no variables of its own.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView emptyText;

    protected RecyclerToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     RecyclerView recyclerView, RelativeLayout rootLayout, Toolbar toolbar, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
}
