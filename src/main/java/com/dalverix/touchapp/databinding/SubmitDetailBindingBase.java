/*
 * Stores the 19 views of a submission detail screen in final public fields, set once by a subclass
 * constructor, so callers can reach them directly. This class holds no data variable and writes
 * nothing to the views. The constructor's parameters do not follow the field declarations:
 * noAttachmentsText comes after descViewLayout and titleLayout in the parameters but before them
 * in the fields, so a subclass must match the parameter list.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SubmitDetailBindingBase extends ViewDataBinding {

  public final LinearLayout customFileLayout;

  public final TextView dateText;

  public final TextView descTitleText;

  public final TextView fileAttachTitleText;

  public final RelativeLayout fileViewLayout;

  public final RelativeLayout routDetailLayout;

  public final TextView descText;

  public final RelativeLayout rootLayout;

  public final RelativeLayout detailImage;

  public final ImageView dotImage;

  public final View detailDownView;

  public final View detailUpView;

  public final TextView noAttachmentsText;

  public final RelativeLayout descViewLayout;

  public final RelativeLayout titleLayout;

  public final TextView submitDateText;

  public final TextView submitTitleText;

  public final TextView fileTitleText;

  public final TextView descTitleLabelText;

  protected SubmitDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout customFileLayout,
      TextView dateText,
      TextView descTitleText,
      TextView fileAttachTitleText,
      RelativeLayout fileViewLayout,
      RelativeLayout routDetailLayout,
      TextView descText,
      RelativeLayout rootLayout,
      RelativeLayout detailImage,
      ImageView dotImage,
      View detailDownView,
      View detailUpView,
      RelativeLayout descViewLayout,
      RelativeLayout titleLayout,
      TextView noAttachmentsText,
      TextView submitDateText, TextView submitTitleText,
      TextView fileTitleText,
      TextView descTitleLabelText) {
    // The superclass takes the binding component, the root and the observable-field count first;
    // the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.customFileLayout = customFileLayout;
    this.dateText = dateText;
    this.descTitleText = descTitleText;
    this.fileAttachTitleText = fileAttachTitleText;
    this.fileViewLayout = fileViewLayout;
    this.routDetailLayout = routDetailLayout;
    this.descText = descText;
    this.rootLayout = rootLayout;
    this.detailImage = detailImage;
    this.dotImage = dotImage;
    this.detailDownView = detailDownView;
    this.detailUpView = detailUpView;
    this.noAttachmentsText = noAttachmentsText;
    this.descViewLayout = descViewLayout;
    this.titleLayout = titleLayout;
    this.submitDateText = submitDateText;
    this.submitTitleText = submitTitleText;
    this.fileTitleText = fileTitleText;
    this.descTitleLabelText = descTitleLabelText;
  }
}
