/*
 * Holds eight view references for the OTP verification layout: two buttons, the code EditText with
 * its TextInputLayout, a button row and three TextViews. It declares no binding variable and no
 * abstract setter, so a subclass such as OtpVerifyBinding only has to supply the views, in
 * constructor order, from its mapped slots.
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

public abstract class OtpVerifyBaseBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button verifyButton;
    public final EditText activationCodeEdit;
    public final LinearLayout buttonLayout;
    public final TextInputLayout otpTextLayout;
    public final TextView descriptionText;
    public final TextView resendText;
    public final TextView titleText;

    protected OtpVerifyBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , Button verifyButton
        , EditText activationCodeEdit
        , LinearLayout buttonLayout
        , TextInputLayout otpTextLayout
        , TextView descriptionText
        , TextView resendText
        , TextView titleText
    ) {
        // The views are stored after super returns; because the fields are final, each reference
        // holds for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.verifyButton = verifyButton;
        this.activationCodeEdit = activationCodeEdit;
        this.buttonLayout = buttonLayout;
        this.otpTextLayout = otpTextLayout;
        this.descriptionText = descriptionText;
        this.resendText = resendText;
        this.titleText = titleText;

    }


}
