/*
 * Holds typed references to the edit-profile screen's views and the ProfilePresenter variable that
 * feeds them, so screen code reaches each widget through a final field instead of looking it up.
 * Subclasses pass every view through the constructor once and implement setProfile.
 * EditProfileBindingImpl uses that setter to push the presenter's request values into the four
 * text fields, and it reads user edits back into the same request.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.presenter.ProfilePresenter;

public abstract class EditProfileBinding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation clears its tag once the views have been mapped.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * These four EditText fields are the only views whose content EditProfileBindingImpl sets from,
   * and writes back to, profile.getRequest().
   */
  public final EditText contactNoField;

  public final EditText emailField;

  public final EditText firstNameField;

  public final EditText lastNameField;

  public final Button saveButton;

  public final ImageView imageProfile;

  public final RelativeLayout imageLayout;

  public final ImageView imageCamera;

  public final RelativeLayout imageRelativeLayout;

  public final ImageView profileBackButton;

  public final LinearLayout genderLayout;

  public final RadioButton radioMale;

  public final RadioGroup radioGender;

  public final RadioButton radioFemale;

  /**
   * The TextInputLayout wrappers are held here but receive no values in EditProfileBindingImpl.
   */
  public final TextInputLayout contactInputLayout;

  public final TextInputLayout emailInputLayout;

  public final TextInputLayout firstNameInputLayout;

  public final TextInputLayout lastNameInputLayout;

  public final Toolbar toolbar;

  public final View divider;

  /**
   * Presenter last passed to setProfile; while it is null, a rebind writes null text into the
   * bound fields.
   */
  protected ProfilePresenter profile;

  /**
   * Views are assigned by position, so swapping two arguments of the same type, such as two
   * EditTexts, compiles but binds the wrong view; _localFieldCount tells the base class how many
   * observable slots to track, and the implementation passes one for the presenter.
   */
  protected EditProfileBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout,
      CollapsingToolbarLayout collapsingToolbar, EditText contactNoField, EditText emailField,
      EditText firstNameField, EditText lastNameField, Button saveButton, ImageView imageProfile,
      RelativeLayout imageLayout, ImageView imageCamera, RelativeLayout imageRelativeLayout,
      ImageView profileBackButton, LinearLayout genderLayout, RadioButton radioMale,
      RadioGroup radioGender, RadioButton radioFemale, TextInputLayout contactInputLayout,
      TextInputLayout emailInputLayout, TextInputLayout firstNameInputLayout,
      TextInputLayout lastNameInputLayout, Toolbar toolbar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contactNoField = contactNoField;
    this.emailField = emailField;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.saveButton = saveButton;
    this.imageProfile = imageProfile;
    this.imageLayout = imageLayout;
    this.imageCamera = imageCamera;
    this.imageRelativeLayout = imageRelativeLayout;
    this.profileBackButton = profileBackButton;
    this.genderLayout = genderLayout;
    this.radioMale = radioMale;
    this.radioGender = radioGender;
    this.radioFemale = radioFemale;
    this.contactInputLayout = contactInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameInputLayout = lastNameInputLayout;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  /**
   * EditProfileBindingImpl stores the presenter, registers it for change callbacks and schedules a
   * rebind.
   */
  public abstract void setProfile(ProfilePresenter profile);
}
