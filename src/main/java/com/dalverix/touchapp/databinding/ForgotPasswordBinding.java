/*
 * Binds the forgot-password layout to a ForgotPasswordPresenter, with two-way text between
 * emailEditText and the user name of the presenter's ForgotPwdRequest. It observes two local
 * fields: 0 is the presenter set through setViewModel, and 1 is the request. The request is
 * re-registered on each executeBindings pass, so the observed request is the one the presenter
 * returned at the latest pass. Four dirty bits in mDirtyFlags record what changed; executeBindings
 * takes them, refreshes the text, and on a full invalidation attaches userNameAttrChanged.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.ForgotPwdRequest;
import com.dalverix.touchapp.presenter.ForgotPasswordPresenter;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by id. Slot 0 (the ScrollView root) and slot 1 (the email EditText)
     * come from tags, giving the nine slots counted in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parentView, 2);
        sViewsWithIds.put(R.id.txtinputemail, 3);
        sViewsWithIds.put(R.id.loutOtpRecieve, 4);
        sViewsWithIds.put(R.id.radioOTPOn, 5);
        sViewsWithIds.put(R.id.optEmail, 6);
        sViewsWithIds.put(R.id.otpContact, 7);
        sViewsWithIds.put(R.id.btnsubmit, 8);
    }

    /**
     * The root ScrollView is kept here, since the base class has no field for it.
     */
    private final ScrollView scrollView;
    /**
     * Inverse listener for the email box: it stores the box's text as the request's user name. The
     * edit is dropped if the presenter or its request is null.
     */
    private android.databinding.InverseBindingListener userNameAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String userNameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);

            ForgotPasswordPresenter viewModel = mViewModel;

            ForgotPwdRequest viewModelForgotPwdRequest = null;

            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelForgotPwdRequestJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForgotPwdRequest = viewModel.getForgotPwdRequest();

                viewModelForgotPwdRequestJavaLangObjectNull = (viewModelForgotPwdRequest) != (null);
                if (viewModelForgotPwdRequestJavaLangObjectNull) {



                    viewModelForgotPwdRequest.setUserName(((java.lang.String) (userNameValue)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 presenter replaced or wholly changed, 0x2 request wholly changed, 0x4 request
     * property 155 changed, 0x8 full invalidation. The constructor's invalidateAll replaces the
     * initial -1 with 8.
     */
    private long mDirtyFlags = -1L;

    private ForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Slots pair with base fields as parentView
        // 2 to parentLayout, txtinputemail 3 to emailInputLayout, loutOtpRecieve 4 to otpLayout,
        // radioOTPOn 5 to optionGroup, optEmail 6 to emailRadio, otpContact 7 to contactRadio, and
        // btnsubmit 8 to submitButton.
        super(bindingComponent, root, 2
                , (Button) bindings[8]
                , (EditText) bindings[1]
                , (LinearLayout) bindings[4]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[7]
                ,(LinearLayout) bindings[2]
                ,(RadioGroup) bindings[5]
                ,(TextInputLayout) bindings[3]
        );
        this.emailEditText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first pass both writes the text and attaches the listener.
        invalidateAll();
    }

    public ForgotPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ForgotPasswordPresenter viewModel) {
        // Observes the new presenter as local field 0; the request is registered later, in
        // executeBindings.
        updateRegistration(0, viewModel);

        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Announces variable 58, the id that setVariable routes here.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the presenter, and field 1 is the request registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ForgotPasswordPresenter) object, fieldId);
            case 1:
                return onChangeRequest((ForgotPwdRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ForgotPasswordPresenter viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRequest(ForgotPwdRequest request, int fieldId) {
        // For the request, both the all-properties id 0 and the single property id 155 count. Any
        // other property id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 155: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        ForgotPasswordPresenter viewModel = mViewModel;
        String requestUserName = null;

        ForgotPwdRequest request = null;

        boolean viewModelJavaLangObjectNull = false;

        boolean requestJavaLangObjectNull = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0xf: any bit re-reads the request from the presenter. updateRegistration(1,
        // request) runs even when request is null, so field 1 always tracks the request just read.
        if ((dirtyFlags & 0xfL) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                request = viewModel.getForgotPwdRequest();
            }
            updateRegistration(1, request);


            requestJavaLangObjectNull = (request) != (null);
            if (requestJavaLangObjectNull) {


                requestUserName = request.getUserName();
            }
        }
        // Text is written on any bit, and it is null when there is no presenter or request.
        if ((dirtyFlags & 0xfL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, requestUserName);
        }
        // Only the full-invalidation bit attaches the watcher. For example, a notification for
        // property 155 sets 0x4: 0x4 & 0xf refreshes the text, while 0x4 & 0x8 is 0, so the
        // listener is not attached again.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText,
                    (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null,
                    (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 58 is accepted; any other id returns false.
        switch (variableId) {
            case 58:
                setViewModel((ForgotPasswordPresenter) variable);
                return true;
        }
        return false;
    }
}
