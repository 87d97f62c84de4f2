/*
 * Stores the 20 views of a review detail screen in final public fields so callers can reach them
 * directly. A subclass locates the views and passes them in, and this class holds no data variable
 * and binds nothing itself. The constructor's parameter order differs from the order of the field
 * declarations, so a subclass must match the parameter list, not the field list.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ReviewDetailBindingBase extends ViewDataBinding {
  public final LinearLayout customFileLayout;

  public final View detailDownView;

  public final ImageView detailDotImage;

  public final RelativeLayout detailLayout;

  public final View detailUpView;

  public final LinearLayout commentLayout;

  public final ImageView stickerImage;

  public final TextView lblDot;

  public final TextView lblDot1;

  public final RelativeLayout fileViewLayout;

  public final TextView noAttachmentsText;

  public final RelativeLayout rootLayout;

  public final RelativeLayout commentViewLayout;

  public final RelativeLayout titleLayout;

  public final RelativeLayout triangleView;

  public final TextView reviewCommentText;

  public final TextView reviewDateText;

  public final TextView fileReviewTitleText;
  public final TextView reviewTitleText;

  public final TextView reviewCommentTitleText;

  /**
   * Parameters are assigned by position; stickerImage, lblDot and lblDot1 come before
   * commentLayout here, unlike the field order above.
   */
  protected ReviewDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout customFileLayout,
      View detailDownView,
      ImageView detailDotImage,
      RelativeLayout detailLayout,
      View detailUpView,
      ImageView stickerImage,
      TextView lblDot,
      TextView lblDot1,
      LinearLayout commentLayout,
      RelativeLayout fileViewLayout,
      TextView noAttachmentsText,
      RelativeLayout rootLayout,
      RelativeLayout commentViewLayout,
      RelativeLayout titleLayout, RelativeLayout triangleView, TextView reviewCommentText,
      TextView reviewDateText,
      TextView fileReviewTitleText,
      TextView reviewTitleText, TextView reviewCommentTitleText) {
    // The superclass gets the binding component, the root and the observable-field count before
    // any view is stored.
    super(bindingComponent, root, localFieldCount);
    this.customFileLayout = customFileLayout;
    this.detailDownView = detailDownView;
    this.detailDotImage = detailDotImage;
    this.detailLayout = detailLayout;
    this.detailUpView = detailUpView;
    this.stickerImage = stickerImage;
    this.lblDot = lblDot;
    this.lblDot1 = lblDot1;
    this.commentLayout = commentLayout;
    this.fileViewLayout = fileViewLayout;
    this.noAttachmentsText = noAttachmentsText;
    this.rootLayout = rootLayout;
    this.commentViewLayout = commentViewLayout;
    this.titleLayout = titleLayout;
    this.triangleView = triangleView;
    this.reviewCommentText = reviewCommentText;
    this.reviewDateText = reviewDateText;
    this.fileReviewTitleText = fileReviewTitleText;
    this.reviewTitleText = reviewTitleText;
    this.reviewCommentTitleText = reviewCommentTitleText;
  }
}
