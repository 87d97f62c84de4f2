/*
 * Holds the six view references of a comment row and the current CommentResponse; the views are
 * assigned once in the constructor and never change. A subclass fills the views from the response
 * after setComment.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.response.CommentResponse;

public abstract class CommentItemBindingBase extends ViewDataBinding {
  public final AppCompatImageView hideButton;
  public final AppCompatImageView ownerIcon;
  public final RelativeLayout commentLayout;
  public final TextView commentText;
  public final TextView nameText;
  public final ImageView profileImage;

  /**
   * Holds the last value given to setComment; it is null until set and is read by the subclass
   * while rebinding.
   */
  protected CommentResponse comment;

  protected CommentItemBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView hideButton, AppCompatImageView ownerIcon,
      RelativeLayout commentLayout, TextView commentText, TextView nameText,
      ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideButton = hideButton;
    this.ownerIcon = ownerIcon;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.nameText = nameText;
    this.profileImage = profileImage;
  }

  /**
   * CommentItemBinding's version stores the response and schedules a rebind rather than updating
   * the views at once.
   */
  public abstract void setComment(CommentResponse comment);
}
