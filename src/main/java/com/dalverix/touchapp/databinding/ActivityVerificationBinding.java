/*
 * Holds the views of the account verification screen as public final fields: the code field with
 * its input layout, the verify button, and the sign-up and login texts. It also holds a
 * UserAccountPresenter. A subclass supplies the views through the constructor and implements
 * setViewModel, which ties the code field to the presenter's activation request.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.UserAccountPresenter;

public abstract class ActivityVerificationBinding extends ViewDataBinding {
    /**
     * Set by setViewModel, then read by the subclass when binding and by its text watcher whenever
     * the code field changes.
     */
    @Bindable
    protected UserAccountPresenter mViewModel;
    @NonNull
    public final AppCompatButton btnverify;
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final RelativeLayout routloginSignup;
    @NonNull
    public final RelativeLayout routverification;
    @NonNull
    public final TextView txtCreateFreeAccount;
    @NonNull
    public final TextView txthaveacc;
    @NonNull
    public final TextInputLayout codeInputLayout;
    @NonNull
    public final TextView txtlogin;
    @NonNull
    public final TextView txtnocode;

    /**
     * A subclass must pass views in this parameter order; codeInputLayout receives the view with
     * id txtinputcode.
     */
    protected ActivityVerificationBinding(@android.support.annotation.Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull AppCompatButton btnverify, @NonNull EditText codeEditText,
        @NonNull RelativeLayout routloginSignup, @NonNull RelativeLayout routverification, @NonNull TextView txtCreateFreeAccount,
        @NonNull TextView txthaveacc, @NonNull TextInputLayout codeInputLayout,
        @NonNull TextView txtlogin, @NonNull TextView txtnocode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnverify = btnverify;
        this.codeEditText = codeEditText;
        this.routloginSignup = routloginSignup;
        this.routverification = routverification;
        this.txtCreateFreeAccount = txtCreateFreeAccount;
        this.txthaveacc = txthaveacc;
        this.codeInputLayout = codeInputLayout;
        this.txtlogin = txtlogin;
        this.txtnocode = txtnocode;
    }
    public abstract void setViewModel(@android.support.annotation.Nullable UserAccountPresenter viewModel);

}
