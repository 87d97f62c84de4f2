/*
 * Exposes the views of one assignment member row: a review button, an avatar image, and roll
 * number and name text views. It also declares setAssignMember so a subclass can bind an
 * AssignmentAssignMember to them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;

public abstract class AssignmentMemberBinding extends ViewDataBinding {
  public final Button reviewButton;

  public final ImageView img;

  public final RelativeLayout loutBaseDetail;

  public final TextView member;

  public final TextView memberName;

  public final TextView txtTitleRollNo;

  /**
   * Holds the member last passed to setAssignMember. The subclass reads it when it rebinds, so it
   * must be stored before a rebind runs.
   */
  protected AssignmentAssignMember mAssignMember;

  protected AssignmentMemberBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button reviewButton,
      ImageView img,
      RelativeLayout loutBaseDetail,
      TextView member, TextView memberName,
      TextView txtTitleRollNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewButton = reviewButton;
    this.img = img;
    this.loutBaseDetail = loutBaseDetail;
    this.member = member;
    this.memberName = memberName;
    this.txtTitleRollNo = txtTitleRollNo;
  }

  public abstract void setAssignMember(AssignmentAssignMember assignMember);
}
