/*
 * Abstract binding for the checkout screen: it only holds final references to the layout's views,
 * each handed in once by a concrete subclass's constructor and stored after ViewDataBinding has
 * taken the component, root view and local field count. No binding variables or setters are
 * declared, so nothing beyond view references is reached through this type.
 */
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

public abstract class ActivityCheckoutLayoutBinding extends ViewDataBinding {
  /**
   * Each public field is final, so it names the same view object for the whole life of the binding
   * and cannot be pointed elsewhere after construction.
   */
  public final Button btnPay;

  public final RelativeLayout divisionLayout;

  /**
   * divisonNames is a TextView while divisionLayout beside it is a RelativeLayout; the two are
   * separate views despite the similar names.
   */
  public final TextView divisonNames;

  public final RelativeLayout layoutEmail;

  public final AppCompatImageView iconDivison;

  public final AppCompatImageView iconEmail;

  public final AppCompatImageView iconPhone;

  public final AppCompatImageView iconRollNo;

  public final AppCompatImageView iconStandard;

  public final AppCompatImageView imgChckOut;

  public final LinearLayout loutFeesDetails;

  public final RelativeLayout rollNoView;

  public final RelativeLayout layoutContact;

  public final RelativeLayout routImageView;

  public final RelativeLayout layoutNoData;

  public final LinearLayout layoutUserDetail;

  /**
   * Only btnPay, recyclerViewFees and toolbar have a type no other parameter shares, so the
   * compiler checks their positions; the six TextViews and the two LinearLayouts can be swapped
   * among themselves without an error.
   */
  public final RecyclerView recyclerViewFees;

  public final RelativeLayout layoutStandard;

  public final TextView txtStandard;

  public final Toolbar toolbar;

  public final TextView txtEmail;

  public final TextView txtStudentName;

  public final TextView txtContactNo;

  public final TextView txtRollNo;

  /**
   * imgProfile comes last, after txtRollNo, although it shares its type with the icon fields,
   * making it the seventh AppCompatImageView parameter.
   */
  public final AppCompatImageView imgProfile;

  /**
   * The parameters follow the layout's view ids in alphabetical order, not layout order. Each must
   * receive the view its field stands for. There are seven AppCompatImageViews and seven
   * RelativeLayouts, so a swap between two of them would still compile.
   */
  protected ActivityCheckoutLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, RelativeLayout divisionLayout, TextView divisonNames,
      RelativeLayout layoutEmail, AppCompatImageView iconDivison, AppCompatImageView iconEmail,
      AppCompatImageView iconPhone, AppCompatImageView iconRollNo, AppCompatImageView iconStandard,
      AppCompatImageView imgChckOut, LinearLayout loutFeesDetails, RelativeLayout rollNoView,
      RelativeLayout layoutContact, RelativeLayout routImageView, RelativeLayout layoutNoData,
      LinearLayout layoutUserDetail, RecyclerView recyclerViewFees, RelativeLayout layoutStandard,
      TextView txtStandard, Toolbar toolbar, TextView txtEmail, TextView txtStudentName,
      TextView txtContactNo, TextView txtRollNo, AppCompatImageView imgProfile) {
    // super must run first; it takes the component, the root view and the count of locally
    // observed fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field is assigned exactly once here; leaving one out, or adding a field without
    // a matching assignment, stops compilation.
    this.btnPay = btnPay;
    this.divisionLayout = divisionLayout;
    this.divisonNames = divisonNames;
    this.layoutEmail = layoutEmail;
    this.iconDivison = iconDivison;
    this.iconEmail = iconEmail;
    this.iconPhone = iconPhone;
    this.iconRollNo = iconRollNo;
    this.iconStandard = iconStandard;
    this.imgChckOut = imgChckOut;
    this.loutFeesDetails = loutFeesDetails;
    this.rollNoView = rollNoView;
    this.layoutContact = layoutContact;
    this.routImageView = routImageView;
    this.layoutNoData = layoutNoData;
    this.layoutUserDetail = layoutUserDetail;
    this.recyclerViewFees = recyclerViewFees;
    this.layoutStandard = layoutStandard;
    this.txtStandard = txtStandard;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtStudentName = txtStudentName;
    this.txtContactNo = txtContactNo;
    this.txtRollNo = txtRollNo;
    this.imgProfile = imgProfile;
  }

}
