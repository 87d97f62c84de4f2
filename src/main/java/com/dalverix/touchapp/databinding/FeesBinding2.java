package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of the fees layout. Unlike the other bindings here, it declares no variable and
 * no setter, so these public final fields are the only access to the layout. The root
 * RelativeLayout has no field here; FeesBindingImpl keeps it privately.
 */
public abstract class FeesBinding2 extends ViewDataBinding {
  public final Button btnPayFees;

  public final RelativeLayout divisionLayout;

  public final TextView divisonNames;

  public final RelativeLayout emailView;

  public final AppCompatImageView iconDivison;

  public final AppCompatImageView iconEmail;

  public final AppCompatImageView iconPhone;

  public final AppCompatImageView iconRollNo;

  public final AppCompatImageView iconStandard;

  public final AppCompatImageView imgChckOut;

  public final LinearLayout loutFeesDetails;

  public final RelativeLayout rollNoView;

  public final RelativeLayout routContactNo;

  public final RelativeLayout routImageView;

  public final RelativeLayout routNoItemFound;

  public final LinearLayout routStudentDetail;

  public final RecyclerView rvCheckoutFees;

  public final RelativeLayout standardLayout;

  public final TextView standardNames;

  public final Toolbar toolbar;

  public final TextView txtEmail;

  public final TextView txtName;

  public final TextView txtPhone;

  public final TextView txtRollNo;

  public final AppCompatImageView userImageProfile;

  /**
   * The parameters follow the field names in alphabetical order, not layout order. Each must
   * receive the view of the same name. There are seven AppCompatImageViews and seven
   * RelativeLayouts, so a swap between two of them would still compile.
   */
  protected FeesBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnPayFees, RelativeLayout divisionLayout, TextView divisonNames,
      RelativeLayout emailView, AppCompatImageView iconDivison, AppCompatImageView iconEmail,
      AppCompatImageView iconPhone, AppCompatImageView iconRollNo, AppCompatImageView iconStandard,
      AppCompatImageView imgChckOut, LinearLayout loutFeesDetails, RelativeLayout rollNoView,
      RelativeLayout routContactNo, RelativeLayout routImageView, RelativeLayout routNoItemFound,
      LinearLayout routStudentDetail, RecyclerView rvCheckoutFees, RelativeLayout standardLayout,
      TextView standardNames, Toolbar toolbar, TextView txtEmail, TextView txtName,
      TextView txtPhone, TextView txtRollNo, AppCompatImageView userImageProfile) {
    // The local field count comes from the subclass; FeesBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayFees = btnPayFees;
    this.divisionLayout = divisionLayout;
    this.divisonNames = divisonNames;
    this.emailView = emailView;
    this.iconDivison = iconDivison;
    this.iconEmail = iconEmail;
    this.iconPhone = iconPhone;
    this.iconRollNo = iconRollNo;
    this.iconStandard = iconStandard;
    this.imgChckOut = imgChckOut;
    this.loutFeesDetails = loutFeesDetails;
    this.rollNoView = rollNoView;
    this.routContactNo = routContactNo;
    this.routImageView = routImageView;
    this.routNoItemFound = routNoItemFound;
    this.routStudentDetail = routStudentDetail;
    this.rvCheckoutFees = rvCheckoutFees;
    this.standardLayout = standardLayout;
    this.standardNames = standardNames;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtRollNo = txtRollNo;
    this.userImageProfile = userImageProfile;
  }

}
