/*
 * Holds an AppCompatImageView, a RecyclerView, a TextView and their RelativeLayout container as
 * public final fields supplied by a subclass constructor. It declares no variables, listeners or
 * binding steps.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public final RelativeLayout containerLayout;
    public final TextView textView;

    protected AbstractImageTextBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                       int _localFieldCount, AppCompatImageView imageView,
                                       RecyclerView recyclerView, RelativeLayout containerLayout,
                                       TextView textView) {
        // _localFieldCount is handed to the base class unchanged and fixes how many observable
        // slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

}
