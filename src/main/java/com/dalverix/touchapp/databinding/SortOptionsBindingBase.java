/*
 * Stores the three sort option layouts as public final fields. Subclasses must pass views in the
 * constructor's parameter order: name, number, extra.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class SortOptionsBindingBase extends ViewDataBinding {

    public final LinearLayout sortByNameLayout;
    public final LinearLayout sortByNoLayout;

    /**
     * Receives the root layout from SortOptionsBinding.
     */
    public final LinearLayout sortByExtraLayout;


    protected SortOptionsBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout sortByNameLayout
            , LinearLayout sortByNoLayout
            , LinearLayout sortByExtraLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sortByNameLayout = sortByNameLayout;
        this.sortByNoLayout = sortByNoLayout;
        this.sortByExtraLayout = sortByExtraLayout;
    }
}
