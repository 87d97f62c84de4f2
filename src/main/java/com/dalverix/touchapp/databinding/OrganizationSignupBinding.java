/*
 * Holds typed handles to the organization sign-up screen's views and a slot for the
 * OrganizationPresenter behind it. The protected constructor stores each argument in the public
 * final field of the same name, in parameter order, so a subclass must pass its located views in
 * exactly that order. Storing a presenter and refreshing the texts are left to the abstract
 * setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.OrganizationPresenter;

public abstract class OrganizationSignupBinding extends ViewDataBinding {
  public final RelativeLayout routSignupUserDetail;
  public final AppCompatImageView backButton;
  public final Button btnNext;
  public final EditText edtFirstName;
  public final EditText edtLastName;
  public final EditText edtContactNo;
  public final EditText edtEmailAddress;
  public final LinearLayout freeRegTitle;
  public final LinearLayout parentView;
  public final TextInputLayout tilContactNo;
  public final TextInputLayout tilEmailAddress;
  public final TextInputLayout tilFirstName;
  public final TextInputLayout tilLastName;
  public final TextView txtTitle;
  /**
   * Written by OrganizationSignupBindingImpl in setViewModel and read on each pass and
   * text-listener callback. It is null until then.
   */
  protected OrganizationPresenter mViewModel;

  protected OrganizationSignupBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout routSignupUserDetail, AppCompatImageView backButton,
      Button btnNext, EditText edtFirstName, EditText edtLastName, EditText edtContactNo,
      EditText edtEmailAddress, LinearLayout freeRegTitle, LinearLayout parentView,
      TextInputLayout tilContactNo, TextInputLayout tilEmailAddress, TextInputLayout tilFirstName,
      TextInputLayout tilLastName, TextView txtTitle) {
    // The local field count is handed over first, so the base class can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.routSignupUserDetail = routSignupUserDetail;
    this.backButton = backButton;
    this.btnNext = btnNext;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtContactNo = edtContactNo;
    this.edtEmailAddress = edtEmailAddress;
    this.freeRegTitle = freeRegTitle;
    this.parentView = parentView;
    this.tilContactNo = tilContactNo;
    this.tilEmailAddress = tilEmailAddress;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.txtTitle = txtTitle;
  }

  /**
   * OrganizationSignupBindingImpl accepts null here, and its next pass then empties the four bound
   * fields.
   */
  public abstract void setViewModel(OrganizationPresenter viewModel);
}
