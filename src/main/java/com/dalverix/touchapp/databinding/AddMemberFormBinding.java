/*
 * Holds direct references to every view of the add-member form, so callers can read the entry
 * fields and wire the submit button without looking views up. The constructor receives each view
 * already resolved and stores it in a public final field. The parent ViewDataBinding keeps the
 * root view and sizes its change-listener slots from _localFieldCount. A PinSecurityPresenter can
 * be attached through setFormModel, whose body a concrete subclass supplies.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.PinSecurityPresenter;

public abstract class AddMemberFormBinding extends ViewDataBinding  {

    /**
     * Parameters are stored in the order given and renamed on the way: label1 becomes firstLabel,
     * etOptional1 becomes extraFieldOne and fourthLable becomes fourthLabel. Nothing here checks
     * the views, so a null argument stays null in its final field.
     */
    protected AddMemberFormBinding(DataBindingComponent _bindingComponent, View _root,
                                   int _localFieldCount, Button addMemberButton, TextView label1, TextView label2, TextView label3, RelativeLayout row1, TextView fourthLable, EditText etName, EditText etEmail, EditText etPhone, EditText etAddress, RelativeLayout row2, EditText etNotes, EditText etOptional1, EditText etOptional2, EditText etOptional3, RelativeLayout row3, RelativeLayout row4, EditText etOptional4, EditText etOptional5, EditText etOptional6, EditText etOptional7, TextView footerLable1, TextView footerLable2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = addMemberButton;
        this.firstLabel = label1;
        this.secondLabel = label2;
        this.thirdLabel = label3;
        this.firstRow = row1;
        this.fourthLabel = fourthLable;
        this.nameField = etName;
        this.emailField = etEmail;
        this.phoneField = etPhone;
        this.addressField = etAddress;
        this.secondRow = row2;
        this.noteField = etNotes;
        this.extraFieldOne = etOptional1;
        this.extraFieldTwo = etOptional2;
        this.extraFieldThree = etOptional3;
        this.thirdRow = row3;
        this.fourthRow = row4;
        this.extraFieldFour = etOptional4;
        this.extraFieldFive = etOptional5;
        this.extraFieldSix = etOptional6;
        this.extraFieldSeven = etOptional7;
        this.footerLabelOne = footerLable1;
        this.footerLabelTwo = footerLable2;
    }

    /**
     * This field is protected so the subclass's setFormModel can store it; nothing in this class
     * reads it.
     */
    protected PinSecurityPresenter formModel;

    public final Button submitButton;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final RelativeLayout firstRow;

    public final TextView fourthLabel;

    public final EditText nameField;

    public final EditText emailField;

    public final EditText phoneField;

    public final EditText addressField;

    public final RelativeLayout secondRow;

    public final EditText noteField;

    public final EditText extraFieldOne;

    public final EditText extraFieldTwo;

    public final EditText extraFieldThree;

    public final RelativeLayout thirdRow;

    public final RelativeLayout fourthRow;

    public final EditText extraFieldFour;

    public final EditText extraFieldFive;

    public final EditText extraFieldSix;

    public final EditText extraFieldSeven;

    public final TextView footerLabelOne;

    public final TextView footerLabelTwo;

    /**
     * The subclass decides whether setting the model also marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setFormModel(PinSecurityPresenter formModel);
}
