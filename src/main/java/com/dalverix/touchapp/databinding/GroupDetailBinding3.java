/*
 * Holds final references to the group-detail screen's views together with the GroupDetail variable
 * that supplies its title and text. GroupDetailBindingImpl2 fills every field through the
 * constructor and implements setGroupDetail. That setter schedules writing the group's display
 * name, member count and type into the collapsing toolbar and two text views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.github.clans.fab.FloatingActionButton;

public abstract class GroupDetailBinding3 extends ViewDataBinding {
  public final FloatingActionButton addMemberFab;

  public final AppCompatImageButton backButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout imageLayout;

  public final Toolbar toolbar;

  public final TextView groupName;

  public final TextView groupType;

  /**
   * Neither this list nor the empty-state views below receive values in GroupDetailBindingImpl2.
   */
  public final RecyclerView memberList;

  public final ImageView groupImage;

  public final ImageView groupIcon;

  public final AppCompatImageView avatar;

  public final NestedScrollView nestedScrollView;

  public final LinearLayout profileLayout;

  public final AppCompatImageButton moreButton;

  public final TextView noMemberText;

  public final View divider;

  /**
   * Value last passed to setGroupDetail, or null before the first call; the implementation reads
   * it only in executeBindings.
   */
  protected GroupDetail groupDetail;

  /**
   * Arguments are assigned by position, so swapping two views of the same type still compiles;
   * GroupDetailBindingImpl2 passes 0 for _localFieldCount because it observes no object.
   */
  protected GroupDetailBinding3(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addMemberFab, AppCompatImageButton backButton,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      RelativeLayout imageLayout, Toolbar toolbar, TextView groupName, TextView groupType,
      RecyclerView memberList, ImageView groupImage, ImageView groupIcon,
      AppCompatImageView avatar, NestedScrollView nestedScrollView, LinearLayout profileLayout,
      AppCompatImageButton moreButton, TextView noMemberText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMemberFab = addMemberFab;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageLayout = imageLayout;
    this.toolbar = toolbar;
    this.groupName = groupName;
    this.groupType = groupType;
    this.memberList = memberList;
    this.groupImage = groupImage;
    this.groupIcon = groupIcon;
    this.avatar = avatar;
    this.nestedScrollView = nestedScrollView;
    this.profileLayout = profileLayout;
    this.moreButton = moreButton;
    this.noMemberText = noMemberText;
    this.divider = divider;
  }

  /**
   * GroupDetailBindingImpl2 stores the value and requests a rebind but registers no listener, so
   * later changes inside the same GroupDetail appear only after this setter is called again.
   */
  public abstract void setGroupDetail(GroupDetail groupDetail);
}
