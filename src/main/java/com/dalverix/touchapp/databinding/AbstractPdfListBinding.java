/*
 * Keeps final references to a PDF list screen's recycler view, container, toolbar and the
 * noPdfText view. A subclass fills them once after finding them in the inflated layout.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractPdfListBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;
    public final Toolbar toolbar;
    public final TextView noPdfText;

    protected AbstractPdfListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , RelativeLayout relativeLayout
            , Toolbar toolbar
            , TextView noPdfText
    ) {
        // The root view and the observed field count go to ViewDataBinding before the fields are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.noPdfText = noPdfText;
    }

}
