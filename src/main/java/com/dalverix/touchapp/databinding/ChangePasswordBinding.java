/*
 * Declares the typed views of a change-password form and the contract for attaching a
 * PasswordPresenter as its view model. The views are three password inputs, their three text input
 * layouts and a submit button. The implementing class binds the inputs both ways to the
 * presenter's request object.
 */
package com.dalverix.touchapp.databinding;

public abstract class ChangePasswordBinding extends android.databinding.ViewDataBinding {
    public final android.widget.Button submitButton;
    public final android.widget.EditText confirmPasswordInput;
    public final android.widget.EditText oldPasswordInput;
    public final android.widget.EditText newPasswordInput;
    public final android.support.design.widget.TextInputLayout confirmPasswordLayout;
    public final android.support.design.widget.TextInputLayout oldPasswordLayout;
    public final android.support.design.widget.TextInputLayout newPasswordLayout;
    /**
     * Set only through setViewModel, which also registers it for change reports.
     */
    protected com.dalverix.touchapp.presenter.PasswordPresenter mViewModel;

    /**
     * Parameters are stored in declaration order. The inputs come confirm, old, new, so callers
     * pass them by position in that order.
     */
    protected ChangePasswordBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button submitButton
        , android.widget.EditText confirmPasswordInput
        , android.widget.EditText oldPasswordInput
        , android.widget.EditText newPasswordInput
        , android.support.design.widget.TextInputLayout confirmPasswordLayout
        , android.support.design.widget.TextInputLayout oldPasswordLayout
        , android.support.design.widget.TextInputLayout newPasswordLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
    }

    public abstract void setViewModel(com.dalverix.touchapp.presenter.PasswordPresenter viewModel);
}
