/*
 * Declares the views of the login screen (email and password fields with their input layouts, the
 * login button, and the forgot-password, not-yet and sign-up texts) plus a slot for the
 * UserAuthPresenter whose data fills them. A subclass fills the view fields once through the
 * constructor and implements setLoginViewModel to store the presenter, so the presenter may stay
 * null until that setter is called.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.UserAuthPresenter;

public abstract class AbstractLoginBinding extends ViewDataBinding {

  @NonNull
    public final Button loginButton;
  @NonNull
    public final EditText emailInput;
  @NonNull
    public final LinearLayout parentLayout;
  @NonNull
    public final EditText passwordInput;
  @NonNull
    public final TextInputLayout emailLayout;
  @NonNull
    public final TextInputLayout passwordLayout;
  @NonNull
    public final TextView forgotPasswordText;
  @NonNull
    public final TextView notYetText;
  @NonNull
    public final TextView signUpText;
  /**
   * Protected so the concrete binding's text watchers and executeBindings can read it directly;
   * each of those reads checks it for null before going on to its login request.
   */
  @Nullable
  protected UserAuthPresenter loginViewModel;

  protected AbstractLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button loginButton
        , EditText emailInput
        , LinearLayout parentLayout
        , EditText passwordInput
        , TextInputLayout emailLayout
        , TextInputLayout passwordLayout
        , TextView forgotPasswordText
        , TextView notYetText
        , TextView signUpText
        ) {
    super(bindingComponent, root, localFieldCount);
    this.loginButton = loginButton;
    this.emailInput = emailInput;
    this.parentLayout = parentLayout;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.forgotPasswordText = forgotPasswordText;
    this.notYetText = notYetText;
    this.signUpText = signUpText;
  }
  /**
   * Abstract so the concrete binding can pair storing the presenter with moving its observer
   * registration, notifying variable id 166 and requesting a rebind.
   */
  public abstract void setLoginViewModel(@Nullable UserAuthPresenter loginViewModel);

}
