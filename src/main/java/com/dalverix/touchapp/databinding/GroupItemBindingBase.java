/*
 * Declares the four views of a group row and the protected mGroup field. A concrete subclass sets
 * that field through setGroup and uses it both to fill the row and to receive checkbox changes.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

public abstract class GroupItemBindingBase extends ViewDataBinding {

    /**
     * Null until setGroup runs; while it is null, GroupItemBinding's checkbox listener ignores
     * changes.
     */
    protected GroupDetail mGroup;
    public final TextView nameText;
    public final CheckBox selectedCheckBox;
    public final ImageView logoImage;
    public final View divider;


    protected GroupItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView nameText
            , CheckBox selectedCheckBox
            , ImageView logoImage
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.selectedCheckBox = selectedCheckBox;
        this.logoImage = logoImage;
        this.divider = divider;
    }

    public abstract void setGroup(GroupDetail group);
}
