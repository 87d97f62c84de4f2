/*
 * Declares typed references to the views of the reset-password layout, plus the PasswordPresenter
 * slot the layout binds to. A subclass locates the views and passes them in a single constructor
 * call, where they become final public fields. It also implements setViewModel to attach a
 * presenter. Screen code reads the buttons, edit fields and input wrappers directly from these
 * fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.PasswordPresenter;

public abstract class AbstractResetPasswordBinding extends ViewDataBinding {
    public final Button btnSave;
    public final Button btnVerify;
    public final EditText confirmPassword;
    public final EditText editPassword;
    public final EditText editUsername;
    public final EditText forgotPasswordCode;
    public final LinearLayout freeVerifyUserDetail;
    public final LinearLayout parentView;
    public final TextView resetPwdTextView;
    public final TextInputLayout textPassWordInput;
    public final TextView txtDesc;
    public final TextInputLayout txtresetconpassword;
    public final TextInputLayout txtresetpassword;
    public final TextInputLayout txtresetuser;

    /**
     * Starts null and is assigned through the subclass's setViewModel, which other binding code
     * reads back from this field.
     */
    protected PasswordPresenter viewModel;

    /**
     * Stores each reference as given, with no null check and no data binding. Several parameters
     * share a type: four EditTexts and three TextInputLayouts. A swapped argument therefore still
     * compiles but wires the wrong view.
     */
    protected AbstractResetPasswordBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button btnSave, Button btnVerify, EditText confirmPassword, EditText editPassword, EditText editUsername, EditText forgotPasswordCode, LinearLayout freeVerifyUserDetail, LinearLayout parentView, TextView resetPwdTextView, TextInputLayout textPassWordInput, TextView txtDesc, TextInputLayout txtresetconpassword, TextInputLayout txtresetpassword, TextInputLayout txtresetuser) {
        super(bindingComponent, view, localFieldCount);
        this.btnSave = btnSave;
        this.btnVerify = btnVerify;
        this.confirmPassword = confirmPassword;
        this.editPassword = editPassword;
        this.editUsername = editUsername;
        this.forgotPasswordCode = forgotPasswordCode;
        this.freeVerifyUserDetail = freeVerifyUserDetail;
        this.parentView = parentView;
        this.resetPwdTextView = resetPwdTextView;
        this.textPassWordInput = textPassWordInput;
        this.txtDesc = txtDesc;
        this.txtresetconpassword = txtresetconpassword;
        this.txtresetpassword = txtresetpassword;
        this.txtresetuser = txtresetuser;
    }

    /**
     * The subclass decides whether assigning a presenter also registers it for change tracking and
     * schedules a rebind.
     */
    public abstract void setViewModel(PasswordPresenter viewModel);
}
