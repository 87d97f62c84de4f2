/*
 * Exposes a member row's check box, profile image, name text, roll-number text and a
 * RelativeLayout as public final fields. It also holds the member variable that a subclass's
 * setMember fills. The constructor only stores the views in parameter order and passes
 * localFieldCount on.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MemberBindingBase extends ViewDataBinding {


    // views
    public final android.widget.CheckBox checkBox;
    public final android.widget.ImageView profileImage;
    public final android.widget.TextView displayNameText;
    public final android.widget.TextView rollNoText;
    /**
     * In MemberBinding2 this is the RelativeLayout found by R.id.rlViewItem, not the row's outer
     * root view.
     */
    public final android.widget.RelativeLayout rootLayout;
    // variables
    protected com.dalverix.touchapp.model.entity.group.Member member;

    protected MemberBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.ImageView profileImage
        , android.widget.TextView displayNameText
        , android.widget.TextView rollNoText
        , android.widget.RelativeLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.profileImage = profileImage;
        this.displayNameText = displayNameText;
        this.rollNoText = rollNoText;
        this.rootLayout = rootLayout;
    }
    public abstract void setMember(com.dalverix.touchapp.model.entity.group.Member Member);
}
