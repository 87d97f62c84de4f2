/*
 * Holds nine final view references for a comments screen, each set once by the constructor from
 * views its subclass found. It stores no data variable.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class CommentsBindingBase extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final EditText commentInput;
  public final AppCompatImageView sendButton;
  public final LinearLayout commentLinearLayout;
  public final RelativeLayout noCommentLayout;
  public final RecyclerView commentsList;
  public final TextView titleText;
  public final TextView noCommentText;
  /**
   * A plain View for slot 2, the viewline id in CommentsBinding.
   */
  public final View mboundView2;

  /**
   * Parameters are stored in the order given. The type checks cannot catch two AppCompatImageViews
   * or two TextViews passed in swapped positions, so the caller must match this order.
   */
  protected CommentsBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backButton, EditText commentInput,
      AppCompatImageView sendButton, LinearLayout commentLinearLayout,
      RelativeLayout noCommentLayout, RecyclerView commentsList, TextView titleText,
      TextView noCommentText, View mboundView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commentInput = commentInput;
    this.sendButton = sendButton;
    this.commentLinearLayout = commentLinearLayout;
    this.noCommentLayout = noCommentLayout;
    this.commentsList = commentsList;
    this.titleText = titleText;
    this.noCommentText = noCommentText;
    this.mboundView2 = mboundView2;
  }
}
