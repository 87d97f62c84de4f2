/*
 * Holds the aboutUsDetail TextView as a public final field, set once by a subclass constructor
 * that passes it after the base binding arguments.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AboutUsBaseBinding2 extends ViewDataBinding {

    public final TextView aboutUsDetail;

    protected AboutUsBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView aboutUsDetail

    ) {
        super(bindingComponent, root, localFieldCount);
        this.aboutUsDetail = aboutUsDetail;
    }

}
