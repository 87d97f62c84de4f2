/*
 * Exposes the views of a parents detail form: name and phone inputs for father, mother and
 * guardian, email inputs for father and mother, and an address input. It also holds their section
 * layouts, a scroll view, a toolbar, a submit button and nine TextInputLayout wrappers, and
 * carries the ParentsDetail model being shown. The getter returns the protected parentsDetail
 * field, so callers see the model only after an implementation of setParentsDetail stores it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalverix.touchapp.model.entity.student.ParentsDetail;

public abstract class ParentsDetailFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText fatherPhoneInput;

  public final EditText fatherEmailInput;

  public final EditText fatherNameInput;

  public final EditText guardianPhoneInput;

  public final EditText addressInput;

  public final EditText guardianNameInput;

  public final EditText motherPhoneInput;

  public final EditText motherEmailInput;

  public final EditText motherNameInput;

  public final RelativeLayout svGuardianDetail;

  public final RelativeLayout svMotherDetail;

  public final RelativeLayout guardianSection;

  public final RelativeLayout svsupervisorDetail;

  public final ScrollView scrollView;

  public final Toolbar toolbar;

  /**
   * The TextInputLayout fields are kept apart from the EditText fields and nothing here links a
   * wrapper to its input, so code showing an error must pick the matching pair itself.
   */
  public final TextInputLayout tvFatherNameTil;

  public final TextInputLayout tvFatherPhoneTil;

  public final TextInputLayout tvFatherProfessionTil;

  public final TextInputLayout tvMotherNameTil;

  public final TextInputLayout tvMotherPhoneTil;

  public final TextInputLayout tvMotherProfessionTil;

  public final TextInputLayout tvSupervisorTil;

  public final TextInputLayout tvSupervisorsTil;

  public final TextInputLayout tvSupervisortypeTil;

  /**
   * Null until a subclass writes it, so getParentsDetail returns null before the first model is
   * set.
   */
  protected ParentsDetail parentsDetail;

  /**
   * Takes 25 views after the binding arguments. The nine EditText and nine TextInputLayout
   * parameters share types, so their order must match the subclass call exactly, or views land in
   * the wrong fields without a compile error.
   */
  protected ParentsDetailFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button submitButton,
      EditText fatherPhoneInput, EditText fatherEmailInput,
      EditText fatherNameInput, EditText guardianPhoneInput,
      EditText addressInput, EditText guardianNameInput,
      EditText motherPhoneInput, EditText motherEmailInput,
      EditText motherNameInput,
      RelativeLayout svGuardianDetail,
      RelativeLayout svMotherDetail,
      RelativeLayout guardianSection,
      RelativeLayout svsupervisorDetail,
      ScrollView scrollView,
      Toolbar toolbar,
      TextInputLayout tvFatherNameTil,
      TextInputLayout tvFatherPhoneTil,
      TextInputLayout tvFatherProfessionTil,
      TextInputLayout tvMotherNameTil,
      TextInputLayout tvMotherPhoneTil,
      TextInputLayout tvMotherProfessionTil,
      TextInputLayout tvSupervisorTil,
      TextInputLayout tvSupervisorsTil,
      TextInputLayout tvSupervisortypeTil) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.fatherPhoneInput = fatherPhoneInput;
    this.fatherEmailInput = fatherEmailInput;
    this.fatherNameInput = fatherNameInput;
    this.guardianPhoneInput = guardianPhoneInput;
    this.addressInput = addressInput;
    this.guardianNameInput = guardianNameInput;
    this.motherPhoneInput = motherPhoneInput;
    this.motherEmailInput = motherEmailInput;
    this.motherNameInput = motherNameInput;
    this.svGuardianDetail = svGuardianDetail;
    this.svMotherDetail = svMotherDetail;
    this.guardianSection = guardianSection;
    this.svsupervisorDetail = svsupervisorDetail;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvFatherNameTil = tvFatherNameTil;
    this.tvFatherPhoneTil = tvFatherPhoneTil;
    this.tvFatherProfessionTil = tvFatherProfessionTil;
    this.tvMotherNameTil = tvMotherNameTil;
    this.tvMotherPhoneTil = tvMotherPhoneTil;
    this.tvMotherProfessionTil = tvMotherProfessionTil;
    this.tvSupervisorTil = tvSupervisorTil;
    this.tvSupervisorsTil = tvSupervisorsTil;
    this.tvSupervisortypeTil = tvSupervisortypeTil;
  }

  /**
   * getParentsDetail reads parentsDetail, so an implementation has to store the model
   * there for the getter to see it.
   */
  public abstract void setParentsDetail(ParentsDetail slideModel);

  /**
   * Returns whatever was last stored, including null, without triggering a rebind.
   */
  public ParentsDetail getParentsDetail() {
    return parentsDetail;
  }
}
