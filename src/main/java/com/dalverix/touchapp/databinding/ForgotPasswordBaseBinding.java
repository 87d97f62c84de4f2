/*
 * Declares the view references and presenter slot shared by forgot-password bindings. The
 * constructor passes the root and observed-field count to ViewDataBinding, then stores the eight
 * views it is given in public final fields. Subclasses supply setViewModel, and mViewModel is
 * protected so that their listeners and executeBindings can read it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalverix.touchapp.presenter.ForgotPasswordPresenter;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {
    public final Button submitButton;
    public final EditText emailEditText;
    public final LinearLayout otpLayout;
    public final RadioButton emailRadio;
    public final RadioButton contactRadio;
    public final LinearLayout parentLayout;
    public final RadioGroup optionGroup;
    public final TextInputLayout emailInputLayout;
    /**
     * Null until a subclass's setViewModel stores a presenter.
     */
    protected ForgotPasswordPresenter mViewModel;

    /**
     * Parameters are stored in the fields of the same names; a subclass must pass its mapped views
     * in this order.
     */
    protected ForgotPasswordBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        Button submitButton, EditText emailEditText, LinearLayout otpLayout,
                                        RadioButton emailRadio, RadioButton contactRadio, LinearLayout parentLayout,
                                        RadioGroup optionGroup, TextInputLayout emailInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.otpLayout = otpLayout;
        this.emailRadio = emailRadio;
        this.contactRadio = contactRadio;
        this.parentLayout = parentLayout;
        this.optionGroup = optionGroup;
        this.emailInputLayout = emailInputLayout;
    }

    public abstract void setViewModel(ForgotPasswordPresenter viewModel);
}
