/*
 * Holds seven view references for a contact layout, namely a RecyclerView, two icons, two
 * TextViews and two plain divider views, plus a ContactDetail variable. A concrete subclass passes
 * the views in constructor order and implements setContactDetail. The fields are final, so each
 * reference stays as built.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.aboutus.ContactDetail;

public abstract class ContactBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView contactList;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final TextView subtitleText;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Starts null; this class never assigns it and leaves that to the implementation of the
     * abstract setter.
     */
    protected ContactDetail contactDetail;

    protected ContactBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , RecyclerView contactList
        , AppCompatImageView firstIcon
        , AppCompatImageView secondIcon
        , TextView subtitleText
        , View dividerTop
        , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contactList = contactList;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setContactDetail(ContactDetail contactDetail);

}
