/*
 * Declares the views of the user-verification form and the slot for its UserAccountPresenter. The
 * views are three name and contact inputs with their TextInputLayout wrappers, the OTP button and
 * two description texts. A subclass resolves the views, passes them in through the protected
 * constructor, and implements setViewModel to attach the presenter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.UserAccountPresenter;

public abstract class VerifyUserBinding extends ViewDataBinding {
    @NonNull
    public final Button getOtpButton;
    @NonNull
    public final EditText firstNameInput;
    @NonNull
    public final EditText lastNameInput;
    @NonNull
    public final EditText contactInput;
    @NonNull
    public final RelativeLayout signupLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView otpDescriptionText;
    @NonNull
    public final TextInputLayout firstNameLayout;
    @NonNull
    public final TextInputLayout lastNameLayout;
    @NonNull
    public final TextInputLayout contactLayout;
    /**
     * Protected so the subclass can read it during binding passes and inside its text listeners;
     * it stays null until setViewModel is called.
     */
    protected UserAccountPresenter mViewModel;

    /**
     * Arguments must arrive in the order the subclass passes them; _localFieldCount sets how many
     * observable objects can be watched at the same time.
     */
    protected VerifyUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button getOtpButton, EditText firstNameInput, EditText lastNameInput, EditText contactInput, RelativeLayout signupLayout, TextView descriptionText,
                                TextView otpDescriptionText, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout contactLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getOtpButton = getOtpButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.contactInput = contactInput;
        this.signupLayout = signupLayout;
        this.descriptionText = descriptionText;
        this.otpDescriptionText = otpDescriptionText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.contactLayout = contactLayout;
    }

    /**
     * The shown implementation accepts null, which leaves the three inputs blank on the next pass.
     */
    public abstract void setViewModel(@Nullable UserAccountPresenter viewModel);
}
