/*
 * Exposes one RecyclerView as a public final field. RecyclerBinding keeps its root layout in a
 * field of its own, since this class has none for it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected AbstractRecyclerBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                      int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
