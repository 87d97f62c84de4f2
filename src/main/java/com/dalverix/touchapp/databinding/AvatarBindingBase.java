/*
 * Declares the views of an avatar layout (an image, two layouts, a progress bar and a name text)
 * plus the UserAvatarDetail they display, and leaves setUserAvatarDetail to a subclass. The
 * constructor stores the views it is given in final fields after the superclass sets up binding
 * state.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.myProfile.UserAvatarDetail;

public abstract class AvatarBindingBase extends ViewDataBinding {
  public final ImageView avatarImage;

  public final RelativeLayout avatarLayout;

  public final RelativeLayout avatarFrameLayout;

  public final ProgressBar loadingProgress;

  public final TextView nameText;

  /**
   * Holds the value passed to setUserAvatarDetail for a subclass to read when it binds.
   */
  protected UserAvatarDetail userAvatarDetail;

  protected AvatarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView avatarImage,
      RelativeLayout avatarLayout,
      RelativeLayout avatarFrameLayout,
      ProgressBar loadingProgress,
      TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.avatarFrameLayout = avatarFrameLayout;
    this.loadingProgress = loadingProgress;
    this.nameText = nameText;
  }

  public abstract void setUserAvatarDetail(UserAvatarDetail userAvatarDetail);
}
