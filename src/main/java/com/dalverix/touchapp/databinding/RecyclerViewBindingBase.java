/*
 * Holds the three views of the recycler layout as public final fields. The constructor sets them
 * once from whatever the subclass passes after the standard ViewDataBinding arguments.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {

    public final LinearLayout filterPanel;
    public final RecyclerView recyclerView;
    public final View shadowView;


    protected RecyclerViewBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout filterPanel
            , RecyclerView recyclerView
            , View shadowView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.filterPanel = filterPanel;
        this.recyclerView = recyclerView;
        this.shadowView = shadowView;
    }
}
