/*
 * Declares the name, checkbox, logo and divider views of one group entry and the GroupDetail slot
 * set through setGroupDetail. The views are assigned once by the constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.group.GroupDetail;

public abstract class GroupItemBinding2 extends ViewDataBinding {
  public final TextView nameText;

  public final CheckBox checkBox;

  public final ImageView logoImage;

  public final View divider;
  /**
   * Protected so an implementation of setGroupDetail can store the group and read it when binding.
   * Java leaves it null until assigned.
   */
  protected GroupDetail group;

  protected GroupItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, CheckBox checkBox, ImageView logoImage, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.checkBox = checkBox;
        this.logoImage = logoImage;
        this.divider = divider;
  }

  public abstract void setGroupDetail(GroupDetail group);
}
