/*
 * Holds the view references and the presenter variable for a student form layout, as a base that a
 * concrete binding fills in. A subclass locates each view, passes them all to the protected
 * constructor in a fixed order, and implements setModel to store the UserAccountPresenter in
 * mModel and schedule any view refresh. The class itself has no binding logic of its own.
 * localFieldCount goes straight to ViewDataBinding, which sizes its observable-registration slots
 * from it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.UserAccountPresenter;

public abstract class AbstractStudentFormBinding extends ViewDataBinding {

    // views
    public final Button firstButton;
    /**
     * Every view field is final and set once in the constructor, so a binding instance never
     * switches to different views during its life.
     */
    public final Button secondButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final LinearLayout firstLinearLayout;
    public final LinearLayout secondLinearLayout;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView firstText;
    public final TextView fourthText;
    public final TextInputLayout inputLayout;
    public final TextView thirdText;
    public final TextView welcomeText;
    public final TextInputEditText lastInput;
    // variables
    protected UserAccountPresenter mModel;

    /**
     * Each argument lands in the field of matching name, so a subclass must pass views in exactly
     * this parameter order. Two views of the same type swapped at the call site would still
     * compile, but the fields would then point at each other's views.
     */
    protected AbstractStudentFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button FirstButton, Button SecondButton, TextInputEditText FirstInput, TextInputEditText SecondInput, AppCompatImageView FirstImage, AppCompatImageView SecondImage, LinearLayout FirstLinearLayout, LinearLayout SecondLinearLayout, RelativeLayout FirstRelativeLayout, RelativeLayout SecondRelativeLayout, RelativeLayout ThirdRelativeLayout, ScrollView ScrollView, Toolbar Toolbar, TextView FirstText, TextView FourthText, TextInputLayout InputLayout, TextView ThirdText, TextView WelcomeText, TextInputEditText LastInput) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = FirstButton;
        this.secondButton = SecondButton;
        this.firstInput = FirstInput;
        this.secondInput = SecondInput;
        this.firstImage = FirstImage;
        this.secondImage = SecondImage;
        this.firstLinearLayout = FirstLinearLayout;
        this.secondLinearLayout = SecondLinearLayout;
        this.firstRelativeLayout = FirstRelativeLayout;
        this.secondRelativeLayout = SecondRelativeLayout;
        this.thirdRelativeLayout = ThirdRelativeLayout;
        this.scrollView = ScrollView;
        this.toolbar = Toolbar;
        this.firstText = FirstText;
        this.fourthText = FourthText;
        this.inputLayout = InputLayout;
        this.thirdText = ThirdText;
        this.welcomeText = WelcomeText;
        this.lastInput = LastInput;
    }

    /**
     * Only declared here. Whether the presenter is kept in mModel and whether the views are
     * rebound afterwards is decided by the implementing subclass.
     */
    public abstract void setModel(UserAccountPresenter Model);
}
