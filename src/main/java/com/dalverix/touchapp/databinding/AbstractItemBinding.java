/*
 * Holds the views of a list item row as public final fields filled once by ItemBinding: a logo
 * ImageView, title and description TextViews, a divider typed as plain View, and the
 * RelativeLayout root.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public final TextView descTextView;
    public final ImageView logoImageView;
    public final RelativeLayout rootLayout;
    public final TextView titleTextView;
    public final View viewDivider;

    protected AbstractItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
                                  int _localFieldCount, TextView descTextView, ImageView logoImageView,
                                  RelativeLayout rootLayout, TextView titleTextView, View viewDivider) {
        // ItemBinding passes 0 here, so the row observes no object.
        super(_bindingComponent, _root, _localFieldCount);
        this.descTextView = descTextView;
        this.logoImageView = logoImageView;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.viewDivider = viewDivider;
    }

}
