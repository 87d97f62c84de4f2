/*
 * Holds twenty-five view references for a student entry form: eight EditTexts, eight
 * TextInputLayouts, a RadioGroup with two RadioButtons, a Spinner, a Button, a Toolbar, two
 * LinearLayouts and a RelativeLayout root. It also declares one CreateStudentRequest variable. A
 * subclass resolves the views and passes them to the protected constructor. The request is set
 * through the abstract setStudentRequest, and the subclass decides whether and how its values
 * reach the views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.dalverix.touchapp.model.entity.request.CreateStudentRequest;

public abstract class StudentFormBaseBinding extends ViewDataBinding {
    public final EditText addressEdit;
    public final TextInputLayout addressInputLayout;
    public final EditText cityEdit;
    public final TextInputLayout cityInputLayout;
    public final EditText emailEdit;
    public final TextInputLayout emailInputLayout;
    public final RadioButton femaleRadio;
    public final EditText firstNameEdit;
    public final LinearLayout formLayout;
    public final Spinner gradeSpinner;
    public final LinearLayout genderLayout;
    public final RadioGroup genderRadioGroup;
    public final RadioButton maleRadio;
    public final EditText notesEdit;
    public final TextInputLayout notesInputLayout;
    public final EditText phoneEdit;
    public final TextInputLayout nameInputLayout;
    public final TextInputLayout phoneInputLayout;
    public final RelativeLayout rootLayout;
    public final Button saveButton;
    public final EditText stateEdit;
    public final TextInputLayout stateInputLayout;
    public final Toolbar toolbar;
    public final EditText zipEdit;
    public final TextInputLayout zipInputLayout;
    /**
     * mStudentRequest holds the value given to setStudentRequest. It is protected so a
     * subclass can store it and read it while binding.
     */
    protected CreateStudentRequest mStudentRequest;
    /**
     * The parameter order differs from the field order: addressEdit, formLayout and gradeSpinner
     * come first, then the other seven EditTexts, then addressInputLayout, genderLayout,
     * rootLayout, the radio views, saveButton, toolbar and finally the seven remaining
     * TextInputLayouts. Eight EditText and eight TextInputLayout parameters share their types, so
     * a swapped argument still compiles and silently puts one view in another's field; a subclass
     * must cast its bindings entries in exactly this order.
     */
    protected StudentFormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText addressEdit
        , LinearLayout formLayout
        , Spinner gradeSpinner
        , EditText cityEdit
        , EditText emailEdit
        , EditText firstNameEdit
        , EditText notesEdit
        , EditText phoneEdit
        , EditText stateEdit
        , EditText zipEdit
        , TextInputLayout addressInputLayout
        , LinearLayout genderLayout
        , RelativeLayout rootLayout
        , RadioButton femaleRadio
        , RadioGroup genderRadioGroup
        , RadioButton maleRadio
        , Button saveButton
        , Toolbar toolbar
        , TextInputLayout cityInputLayout
        , TextInputLayout emailInputLayout
        , TextInputLayout notesInputLayout
        , TextInputLayout nameInputLayout
        , TextInputLayout phoneInputLayout
        , TextInputLayout stateInputLayout
        , TextInputLayout zipInputLayout
    ) {
        // localFieldCount is passed through; how many fields are observed is the subclass's
        // choice.
        super(bindingComponent, root, localFieldCount);
        this.addressEdit = addressEdit;
        this.formLayout = formLayout;
        this.gradeSpinner = gradeSpinner;
        this.cityEdit = cityEdit;
        this.emailEdit = emailEdit;
        this.firstNameEdit = firstNameEdit;
        this.notesEdit = notesEdit;
        this.phoneEdit = phoneEdit;
        this.stateEdit = stateEdit;
        this.zipEdit = zipEdit;
        this.addressInputLayout = addressInputLayout;
        this.genderLayout = genderLayout;
        this.rootLayout = rootLayout;
        this.femaleRadio = femaleRadio;
        this.genderRadioGroup = genderRadioGroup;
        this.maleRadio = maleRadio;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.cityInputLayout = cityInputLayout;
        this.emailInputLayout = emailInputLayout;
        this.notesInputLayout = notesInputLayout;
        this.nameInputLayout = nameInputLayout;
        this.phoneInputLayout = phoneInputLayout;
        this.stateInputLayout = stateInputLayout;
        this.zipInputLayout = zipInputLayout;
    }
    /**
     * This declaration sets no rule on null input or on whether a rebind follows; each
     * implementation decides both.
     */
    public abstract void setStudentRequest(CreateStudentRequest studentRequest);
}
