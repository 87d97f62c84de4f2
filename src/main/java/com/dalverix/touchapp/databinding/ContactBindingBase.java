/*
 * Exposes a contact layout's address text, city text, image and divider as public final fields,
 * and holds the contact variable, leaving setContact to a subclass. The constructor stores the
 * views in the order they are handed in and passes localFieldCount to ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ContactBindingBase extends ViewDataBinding {


    // views
    public final android.widget.TextView addressText;
    public final android.widget.TextView cityText;
    public final android.support.v7.widget.AppCompatImageView contactImage;
    public final android.view.View divider;
    // variables
    protected com.dalverix.touchapp.model.entity.aboutus.ContactDetail contact;

    protected ContactBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView addressText
        , android.widget.TextView cityText
        , android.support.v7.widget.AppCompatImageView contactImage
        , android.view.View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.cityText = cityText;
        this.contactImage = contactImage;
        this.divider = divider;
    }
    public abstract void setContact(com.dalverix.touchapp.model.entity.aboutus.ContactDetail Contact);
}
