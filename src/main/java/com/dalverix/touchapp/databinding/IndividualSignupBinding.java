/*
 * Holds typed handles to every view of the individual sign-up screen, plus a slot for the
 * RegistrationPresenter that drives it. A subclass locates the views and passes them to the
 * protected constructor, which stores each argument in the public final field of the same name.
 * The argument order is therefore the only thing tying a view to its field. The presenter field
 * starts null, and the abstract setViewModel is the hook through which a concrete binding stores a
 * presenter and schedules a refresh of the bound texts.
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

import com.dalverix.touchapp.presenter.RegistrationPresenter;

public abstract class IndividualSignupBinding extends ViewDataBinding {
  public final RelativeLayout routSignupUserDetail;
  public final AppCompatImageView backButton;
  public final Button btnSignupNext;
  public final EditText edtContactNo;
  public final EditText edtEmailAddress;
  public final EditText edtFirstName;
  public final EditText edtLastName;
  public final EditText edtOrganizationName;
  public final EditText edtOrganizationType;
  public final LinearLayout freeRegTitle;
  public final RelativeLayout routBackView;
  public final RelativeLayout routFreeRegInd;
  public final TextInputLayout tilContactNo;
  public final TextInputLayout tilEmailAddress;
  public final TextInputLayout tilFirstName;
  public final TextInputLayout tilLastName;
  public final TextInputLayout tilOrganizationName;
  public final TextInputLayout tilOrganizationType;
  public final TextView txtTitle;
  /**
   * Protected and mutable so subclass code can replace it. IndividualSignupBindingImpl writes it
   * in setViewModel and reads it on every binding pass and every text-listener callback.
   */
  protected RegistrationPresenter mViewModel;

  protected IndividualSignupBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout routSignupUserDetail, AppCompatImageView backButton,
      Button btnSignupNext, EditText edtContactNo, EditText edtEmailAddress,
      EditText edtFirstName, EditText edtLastName, EditText edtOrganizationName,
      EditText edtOrganizationType, LinearLayout freeRegTitle, RelativeLayout routBackView,
      RelativeLayout routFreeRegInd, TextInputLayout tilContactNo, TextInputLayout tilEmailAddress,
      TextInputLayout tilFirstName, TextInputLayout tilLastName,
      TextInputLayout tilOrganizationName, TextInputLayout tilOrganizationType, TextView txtTitle) {
    // The local field count goes to the base class first, so it can size its observer slots before
    // any subclass registers an observed object.
    super(_bindingComponent, _root, _localFieldCount);
    this.routSignupUserDetail = routSignupUserDetail;
    this.backButton = backButton;
    this.btnSignupNext = btnSignupNext;
    this.edtContactNo = edtContactNo;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtOrganizationName = edtOrganizationName;
    this.edtOrganizationType = edtOrganizationType;
    this.freeRegTitle = freeRegTitle;
    this.routBackView = routBackView;
    this.routFreeRegInd = routFreeRegInd;
    this.tilContactNo = tilContactNo;
    this.tilEmailAddress = tilEmailAddress;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilOrganizationName = tilOrganizationName;
    this.tilOrganizationType = tilOrganizationType;
    this.txtTitle = txtTitle;
  }

  /**
   * IndividualSignupBindingImpl accepts null here, and its next pass then empties all five bound
   * fields.
   */
  public abstract void setViewModel(RegistrationPresenter viewModel);
}
