/*
 * Declares the views of a child card as public final fields, plus two variables whose setters a
 * subclass supplies: a ChildAdapter event handler and a ChildList item. The constructor just
 * stores the views in parameter order and passes localFieldCount on to ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ChildBindingBase extends ViewDataBinding {


    // views
    public final android.support.v7.widget.AppCompatImageView childImage;
    public final android.widget.TextView childName;
    public final android.widget.TextView childRollNo;
    public final android.support.v7.widget.CardView rootCard;
    public final android.view.View viewDivider;
    // variables
    protected com.dalverix.touchapp.adapter.ChildAdapter childEventHandler;
    protected com.dalverix.touchapp.model.entity.myProfile.ChildList child;

    protected ChildBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView childImage
        , android.widget.TextView childName
        , android.widget.TextView childRollNo
        , android.support.v7.widget.CardView rootCard
        , android.view.View viewDivider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.childImage = childImage;
        this.childName = childName;
        this.childRollNo = childRollNo;
        this.rootCard = rootCard;
        this.viewDivider = viewDivider;
    }
    /**
     * In ChildBinding, both of these setters only assign the field; neither one marks anything
     * dirty or triggers a rebind.
     */
    public abstract void setChildEventHandler(com.dalverix.touchapp.adapter.ChildAdapter ChildEventHandler);

    public abstract void setChild(com.dalverix.touchapp.model.entity.myProfile.ChildList Child);
}
