/*
 * Declares the views of a sign-up form: user name, contact, password and confirm-password fields,
 * each wrapped in a TextInputLayout, a sign-up button and two have-an-account texts. It also holds
 * a nullable LoginPresenter whose request object backs the four fields. A subclass passes every
 * view once through the constructor. No setter for the presenter is declared here, so subclasses
 * reach it through the protected field.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.LoginPresenter;

public abstract class AbstractPaidSignupBinding extends ViewDataBinding {

  @NonNull
    public final EditText contactInput;
  @NonNull
    public final Button signUpButton;
  @NonNull
    public final EditText confPasswordInput;
  @NonNull
    public final EditText userNameInput;
  @NonNull
    public final EditText passwordInput;
  @NonNull
    public final RelativeLayout parentView;
  @NonNull
    public final TextInputLayout contactLayout;
  @NonNull
    public final TextInputLayout userNameLayout;
  @NonNull
    public final TextInputLayout passwordLayout;
  @NonNull
    public final TextInputLayout confPasswordLayout;
  @NonNull
    public final TextView haveAccountText;
  @NonNull
    public final TextView paidHaveAccountText;
  /**
   * Read by the concrete binding's four watchers and by executeBindings; each of them skips its
   * work while this is null.
   */
  @Nullable
  protected LoginPresenter signUpViewModel;

  /**
   * Each view is stored exactly as given, so the subclass alone decides which resolved slot ends
   * up in which field; keep the parameter order and the subclass's casts in step when adding or
   * removing a view.
   */
  protected AbstractPaidSignupBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText contactInput
        , Button signUpButton
        , EditText confPasswordInput
        , EditText userNameInput
        , EditText passwordInput
        , RelativeLayout parentView
        , TextInputLayout contactLayout
        , TextInputLayout userNameLayout
        , TextInputLayout passwordLayout
        , TextInputLayout confPasswordLayout
        , TextView haveAccountText
        , TextView paidHaveAccountText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.contactInput = contactInput;
    this.signUpButton = signUpButton;
    this.confPasswordInput = confPasswordInput;
    this.userNameInput = userNameInput;
    this.passwordInput = passwordInput;
    this.parentView = parentView;
    this.contactLayout = contactLayout;
    this.userNameLayout = userNameLayout;
    this.passwordLayout = passwordLayout;
    this.confPasswordLayout = confPasswordLayout;
    this.haveAccountText = haveAccountText;
    this.paidHaveAccountText = paidHaveAccountText;
  }
}
