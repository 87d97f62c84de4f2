/*
 * Declares the typed view references for the organization-creation form and the slot for its
 * OrganizationPresenter, while the binding logic lives in a subclass. The subclass constructor
 * resolves each view and hands them all to the protected constructor. That constructor passes the
 * observed-field count to ViewDataBinding and stores the views in final fields. Callers reach the
 * four inputs, their TextInputLayout wrappers and the title views through these fields, and attach
 * a presenter with setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.OrganizationPresenter;

/**
 * Abstract so that view lookup and the bind and refresh cycle stay in the implementing class; this
 * type only fixes which views and which variable the form exposes.
 */
public abstract class CreateOrganizationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout userDetailLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final EditText orgNameInput;
    @NonNull
    public final EditText orgContactInput;
    @NonNull
    public final EditText orgEmailInput;
    @NonNull
    public final EditText orgCodeInput;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextInputLayout orgCodeLayout;
    @NonNull
    public final TextInputLayout orgContactLayout;
    @NonNull
    public final TextInputLayout orgEmailLayout;
    @NonNull
    public final TextInputLayout orgNameLayout;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so the subclass can read it during binding passes and inside its text listeners;
     * it stays null until setViewModel is called.
     */
    protected OrganizationPresenter mViewModel;

    /**
     * Arguments must arrive in the same order in which the subclass passes its resolved views.
     * _localFieldCount is how many observable objects the subclass can watch at the same time.
     */
    protected CreateOrganizationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout userDetailLayout, AppCompatImageView backButton, Button nextButton,
                                        EditText orgNameInput, EditText orgContactInput, EditText orgEmailInput, EditText orgCodeInput, LinearLayout titleLayout,
                                        LinearLayout contentLayout, TextInputLayout orgCodeLayout, TextInputLayout orgContactLayout, TextInputLayout orgEmailLayout,
                                        TextInputLayout orgNameLayout, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userDetailLayout = userDetailLayout;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.orgNameInput = orgNameInput;
        this.orgContactInput = orgContactInput;
        this.orgEmailInput = orgEmailInput;
        this.orgCodeInput = orgCodeInput;
        this.titleLayout = titleLayout;
        this.contentLayout = contentLayout;
        this.orgCodeLayout = orgCodeLayout;
        this.orgContactLayout = orgContactLayout;
        this.orgEmailLayout = orgEmailLayout;
        this.orgNameLayout = orgNameLayout;
        this.titleText = titleText;
    }

    /**
     * The shown implementation stores the presenter and schedules a rebind. It also accepts null,
     * which leaves the inputs blank on the next pass.
     */
    public abstract void setViewModel(@Nullable OrganizationPresenter viewModel);
}
