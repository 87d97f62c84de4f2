/*
 * Declares the views of one standard and division row (a container, an image, and title and
 * subtitle texts), together with the StandardDivision it displays. A subclass fills in the views
 * and implements the setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.StandardDivision;

public abstract class StandardDivisionItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Row data; it is null until the setter runs.
     */
    protected StandardDivision mStandardDivision;

    /**
     * The parameter order is container, imageView, titleText, subtitleText, and a subclass must
     * pass the views in that order.
     */
    protected StandardDivisionItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container, AppCompatImageView imageView, TextView titleText
            , TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setStandardDivision(StandardDivision StandardDivision);
}
