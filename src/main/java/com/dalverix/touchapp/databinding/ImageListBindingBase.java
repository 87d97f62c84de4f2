/*
 * Holds an image list cell's FrameLayout and ImageView in final public fields, set once by the
 * subclass constructor after the superclass has taken the observable-field count.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class ImageListBindingBase extends ViewDataBinding {

    public final FrameLayout imageListLayout;

    public final ImageView imageView;

    protected ImageListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
        FrameLayout imageListLayout,
        ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageListLayout = imageListLayout;
        this.imageView = imageView;
    }
}
