/*
 * Declares the nine views of one user card, from the more button and avatar views to the name,
 * role and organization texts, and the User slot set through setUser.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.user.User;
import com.dalverix.touchapp.util.CircularTextView;

public abstract class UserItemBinding extends ViewDataBinding {
  public final ImageButton moreButton;

  public final CardView cardView;

  public final CircularTextView circularAvatar;

  public final TextView accountNameText;

  public final ImageView avatarImage;

  public final RelativeLayout multiUserContainer;

  public final TextView roleNameText;

  public final TextView organizationText;

  public final View divider;
  /**
   * Protected so an implementation of setUser can store the user and read it when binding. Java
   * leaves it null until assigned.
   */
  protected User user;

  /**
   * Every view is final and assigned exactly once here, in parameter order. The local field count
   * goes to ViewDataBinding.
   */
  protected UserItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton moreButton, CardView cardView,
      CircularTextView circularAvatar, TextView accountNameText, ImageView avatarImage,
      RelativeLayout multiUserContainer, TextView roleNameText, TextView organizationText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
        this.moreButton = moreButton;
        this.cardView = cardView;
        this.circularAvatar = circularAvatar;
        this.accountNameText = accountNameText;
        this.avatarImage = avatarImage;
        this.multiUserContainer = multiUserContainer;
        this.roleNameText = roleNameText;
        this.organizationText = organizationText;
        this.divider = divider;
  }

  public abstract void setUser(User user);
}
