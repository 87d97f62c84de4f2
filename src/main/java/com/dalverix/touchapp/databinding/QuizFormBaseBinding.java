/*
 * Declares a binding base for a form made of five TextInputLayout-wrapped EditTexts, confirm and
 * cancel buttons, a date label, start and end rows, a toolbar and a summary TextView, plus a
 * LoginPresenter slot. The constructor passes the root and observed-field count to ViewDataBinding
 * and stores each view in a public final field, so callers reach the views directly. Subclasses
 * provide setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.LoginPresenter;

public abstract class QuizFormBaseBinding extends ViewDataBinding {
    public final EditText inputOne;
    public final EditText inputTwo;
    public final Button confirmButton;
    public final Button cancelButton;
    public final EditText inputThree;
    public final EditText inputFour;
    public final EditText inputFive;
    public final TextView dateLabel;
    public final LinearLayout startLayout;
    public final LinearLayout endLayout;
    public final RelativeLayout rootLayout;
    public final TextInputLayout inputLayoutOne;
    public final Toolbar toolbar;
    public final TextInputLayout inputLayoutTwo;
    public final TextInputLayout inputLayoutThree;
    public final TextInputLayout inputLayoutFour;
    public final TextInputLayout inputLayoutFive;
    public final TextView summaryText;
    /**
     * Null until a subclass stores a presenter in setViewModel; it is protected so that subclass
     * can read it while binding.
     */
    protected LoginPresenter mViewModel;

    /**
     * Arguments are stored in the fields of the same names; their order here is the order in which
     * a subclass must pass its mapped views.
     */
    protected QuizFormBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  EditText inputOne, EditText inputTwo, Button confirmButton, Button cancelButton,
                                  EditText inputThree, EditText inputFour, EditText inputFive, TextView dateLabel,
                                  LinearLayout startLayout, LinearLayout endLayout, RelativeLayout rootLayout,
                                  TextInputLayout inputLayoutOne, Toolbar toolbar, TextInputLayout inputLayoutTwo,
                                  TextInputLayout inputLayoutThree, TextInputLayout inputLayoutFour,
                                  TextInputLayout inputLayoutFive, TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputFive = inputFive;
        this.dateLabel = dateLabel;
        this.startLayout = startLayout;
        this.endLayout = endLayout;
        this.rootLayout = rootLayout;
        this.inputLayoutOne = inputLayoutOne;
        this.toolbar = toolbar;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
        this.inputLayoutFive = inputLayoutFive;
        this.summaryText = summaryText;
    }

    /**
     * Each subclass decides how the presenter is stored, observed and rebound.
     */
    public abstract void setViewModel(LoginPresenter viewModel);
}
