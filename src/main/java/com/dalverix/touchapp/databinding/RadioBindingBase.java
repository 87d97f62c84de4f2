/*
 * Exposes the academic and non-academic radio buttons and their RadioGroup as public final fields.
 * It also holds a SignupIndividualFragment handler variable whose setter a subclass supplies. The
 * constructor stores the three views in parameter order and passes localFieldCount to
 * ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RadioBindingBase extends ViewDataBinding {


    // views
    public final android.widget.RadioButton academicRadio;
    public final android.widget.RadioButton nonAcademicRadio;
    public final android.widget.RadioGroup organizationRadioGroup;
    // variables
    protected com.dalverix.touchapp.view.fragment.SignupIndividualFragment organizationRadioHandler;

    protected RadioBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.RadioButton academicRadio
        , android.widget.RadioButton nonAcademicRadio
        , android.widget.RadioGroup organizationRadioGroup
        ) {
        super(bindingComponent, root, localFieldCount);
        this.academicRadio = academicRadio;
        this.nonAcademicRadio = nonAcademicRadio;
        this.organizationRadioGroup = organizationRadioGroup;
    }
    /**
     * RadioBinding implements this as a plain assignment, with no dirty flag and no rebind.
     */
    public abstract void setOrganizationRadioHandler(com.dalverix.touchapp.view.fragment.SignupIndividualFragment OrganizationRadioHandler);
}
