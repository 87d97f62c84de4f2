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

/**
 * Abstract holder for the parents detail form: 25 views plus the bound ParentsDetail. Subclasses
 * decide how the model reaches the views.
 */
public abstract class ParentsDetailFormBinding extends ViewDataBinding {
  public final Button button;

  public final EditText fatherName;

  public final EditText fatherPhone;

  public final EditText fatherProfession;

  public final EditText motherName;

  public final EditText motherPhone;

  public final EditText motherProfession;

  public final EditText niname;

  public final EditText ninumber;

  public final EditText penname;

  public final RelativeLayout svGuardianDetail;

  public final RelativeLayout svMotherDetail;

  public final RelativeLayout svfatherDetail;

  public final RelativeLayout svsupervisorDetail;

  public final ScrollView svcMainParentsContect;

  public final Toolbar toolbarParentDetail;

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
   * Backing field for the bound ParentsDetail. Nothing here assigns it, so it stays null until a
   * subclass does.
   */
  protected ParentsDetail mSlideActivitySlideModel;

  /**
   * Arguments are positional and many share a type: nine EditText, nine TextInputLayout and four
   * RelativeLayout. Swapping two same-typed arguments still compiles but wires the wrong view.
   */
  protected ParentsDetailFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button,
      EditText fatherName, EditText fatherPhone,
      EditText fatherProfession, EditText motherName,
      EditText motherPhone, EditText motherProfession,
      EditText niname, EditText ninumber,
      EditText penname,
      RelativeLayout svGuardianDetail,
      RelativeLayout svMotherDetail,
      RelativeLayout svfatherDetail,
      RelativeLayout svsupervisorDetail,
      ScrollView svcMainParentsContect,
      Toolbar toolbarParentDetail,
      TextInputLayout tvFatherNameTil,
      TextInputLayout tvFatherPhoneTil,
      TextInputLayout tvFatherProfessionTil,
      TextInputLayout tvMotherNameTil,
      TextInputLayout tvMotherPhoneTil,
      TextInputLayout tvMotherProfessionTil,
      TextInputLayout tvSupervisorTil,
      TextInputLayout tvSupervisorsTil,
      TextInputLayout tvSupervisortypeTil) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.fatherName = fatherName;
    this.fatherPhone = fatherPhone;
    this.fatherProfession = fatherProfession;
    this.motherName = motherName;
    this.motherPhone = motherPhone;
    this.motherProfession = motherProfession;
    this.niname = niname;
    this.ninumber = ninumber;
    this.penname = penname;
    this.svGuardianDetail = svGuardianDetail;
    this.svMotherDetail = svMotherDetail;
    this.svfatherDetail = svfatherDetail;
    this.svsupervisorDetail = svsupervisorDetail;
    this.svcMainParentsContect = svcMainParentsContect;
    this.toolbarParentDetail = toolbarParentDetail;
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
   * getParentsDetail reads mSlideActivitySlideModel, so an implementation has to store the model
   * there for the getter to see it.
   */
  public abstract void setParentsDetail(ParentsDetail slideModel);

  /**
   * Returns null until a model has been stored.
   */
  public ParentsDetail getParentsDetail() {
    return mSlideActivitySlideModel;
  }
}
