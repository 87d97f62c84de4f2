/*
 * Declares the seven views of one member row and two bindable values, a MemberAdapter for actions
 * and the Member shown. Each value is set through its own abstract setter, and the views are
 * assigned once by the constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.MemberAdapter;
import com.dalverix.touchapp.model.entity.group.Member;

public abstract class MemberItemBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final ImageView avatar;

  public final LinearLayout infoLayout;

  public final TextView rollNoText;

  public final TextView nameText;

  public final ImageView profileImage;

  public final View divider;
  /**
   * Protected so an implementation of setMemberActions can store the adapter. Java leaves it null
   * until assigned.
   */
  protected MemberAdapter memberActions;
  /**
   * Protected so an implementation of setMember can store the member and read it when binding.
   * Java leaves it null until assigned.
   */
  protected Member member;

  protected MemberItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView avatar, LinearLayout infoLayout,
      TextView rollNoText, TextView nameText, ImageView profileImage, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.infoLayout = infoLayout;
        this.rollNoText = rollNoText;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.divider = divider;
  }

  public abstract void setMemberActions(MemberAdapter memberActions);

  public abstract void setMember(Member member);
}
