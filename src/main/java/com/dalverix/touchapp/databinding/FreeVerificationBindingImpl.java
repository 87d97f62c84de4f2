/*
 * Binds a LoginPresenter's activation request two ways to five text fields of an account
 * activation form. setViewModel registers the presenter in observable slot 0 and marks it dirty.
 * executeBindings then fetches the request through getRequest, registers it in slot 1, and copies
 * its confirm password, password, user name, contact number and activation code into inputOne to
 * inputFive. Five InverseBindingListener fields do the reverse, fetching the request afresh from
 * mViewModel on every text change and calling the matching setter. Every change only sets bits in
 * mDirtyFlags under the instance lock, and executeBindings takes and clears them at once to choose
 * its work.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.dalverix.touchapp.R;

public class FreeVerificationBindingImpl extends QuizFormBaseBinding {

    /**
     * There are no included layouts, so only this layout's own views are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 7 to 17 of the bindings array by layout id; slots 0 to 6 are not listed and are
     * found by mapBindings from view tags, giving 18 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.freeVerificationTitle, 7);
        sViewsWithIds.put(R.id.loutVerification, 8);
        sViewsWithIds.put(R.id.textCode, 9);
        sViewsWithIds.put(R.id.btnfreeverifyactcode, 10);
        sViewsWithIds.put(R.id.freeVerifyUserdetail, 11);
        sViewsWithIds.put(R.id.welcomeTextView, 12);
        sViewsWithIds.put(R.id.txtinputemail, 13);
        sViewsWithIds.put(R.id.txtcontact, 14);
        sViewsWithIds.put(R.id.txtinputpassword, 15);
        sViewsWithIds.put(R.id.txtinputconpassword, 16);
        sViewsWithIds.put(R.id.btnSubmit, 17);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener confpasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Looks up the request through mViewModel on every change rather than keeping it, so text
        // typed after the presenter returns a new request goes into the new one. If either the
        // presenter or its request is null, the text is dropped; one flag serves both null checks.
        @Override
        public void onChange() {
            // Inverse of activationRequest.confpassword.get()
            //         is activationRequest.setConfpassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputOne);
            // localize variables for thread safety
            // viewModel
            com.dalverix.touchapp.presenter.LoginPresenter viewModel = mViewModel;
            // viewModel != null, then activationRequest != null
            boolean activationRequestJavaLangObjectNull = false;
            // activationRequest
            com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest activationRequest = null;


            activationRequestJavaLangObjectNull = (viewModel) != (null);
            if (activationRequestJavaLangObjectNull) {


                activationRequest = viewModel.getRequest();

                activationRequestJavaLangObjectNull = (activationRequest) != (null);
                if (activationRequestJavaLangObjectNull) {




                    activationRequest.setConfpassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputTwo's text into the request's password, with the same two-level null check.
     */
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activationRequest.password.get()
            //         is activationRequest.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputTwo);
            // localize variables for thread safety
            // viewModel
            com.dalverix.touchapp.presenter.LoginPresenter viewModel = mViewModel;
            // viewModel != null, then activationRequest != null
            boolean activationRequestJavaLangObjectNull = false;
            // activationRequest
            com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest activationRequest = null;


            activationRequestJavaLangObjectNull = (viewModel) != (null);
            if (activationRequestJavaLangObjectNull) {


                activationRequest = viewModel.getRequest();

                activationRequestJavaLangObjectNull = (activationRequest) != (null);
                if (activationRequestJavaLangObjectNull) {




                    activationRequest.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputThree's text into the request's user name; a null presenter or request drops the
     * text.
     */
    private android.databinding.InverseBindingListener userNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activationRequest.userName.get()
            //         is activationRequest.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputThree);
            // localize variables for thread safety
            // viewModel != null, then activationRequest != null
            boolean activationRequestJavaLangObjectNull = false;
            // activationRequest
            com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest activationRequest = null;
            // viewModel
            com.dalverix.touchapp.presenter.LoginPresenter viewModel = mViewModel;


            activationRequestJavaLangObjectNull = (viewModel) != (null);
            if (activationRequestJavaLangObjectNull) {


                activationRequest = viewModel.getRequest();

                activationRequestJavaLangObjectNull = (activationRequest) != (null);
                if (activationRequestJavaLangObjectNull) {




                    activationRequest.setUserName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputFour's text into the request's contact number; a null presenter or request drops
     * the text.
     */
    private android.databinding.InverseBindingListener contactNoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activationRequest.contactNo.get()
            //         is activationRequest.setContactNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFour);
            // localize variables for thread safety
            // viewModel != null, then activationRequest != null
            boolean activationRequestJavaLangObjectNull = false;
            // activationRequest
            com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest activationRequest = null;
            // viewModel
            com.dalverix.touchapp.presenter.LoginPresenter viewModel = mViewModel;


            activationRequestJavaLangObjectNull = (viewModel) != (null);
            if (activationRequestJavaLangObjectNull) {


                activationRequest = viewModel.getRequest();

                activationRequestJavaLangObjectNull = (activationRequest) != (null);
                if (activationRequestJavaLangObjectNull) {




                    activationRequest.setContactNo(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputFive's text into the request's activation code. The five listeners differ only
     * in the field read and the setter called, so adding a field needs a new listener plus a
     * setText line and a setTextWatcher line in executeBindings.
     */
    private android.databinding.InverseBindingListener activationCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activationRequest.activationCode.get()
            //         is activationRequest.setActivationCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFive);
            // localize variables for thread safety
            // viewModel
            com.dalverix.touchapp.presenter.LoginPresenter viewModel = mViewModel;
            // activationRequest
            com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest activationRequest = null;
            // viewModel != null, then activationRequest != null
            boolean activationRequestJavaLangObjectNull = false;


            activationRequestJavaLangObjectNull = (viewModel) != (null);
            if (activationRequestJavaLangObjectNull) {


                activationRequest = viewModel.getRequest();

                activationRequestJavaLangObjectNull = (activationRequest) != (null);
                if (activationRequestJavaLangObjectNull) {




                    activationRequest.setActivationCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 0x4. Bit 0x1
     * marks a presenter that was set or changed, 0x2 a request change, and 0x4 a full pass.
     */
    private long mDirtyFlags = -1L;

    public FreeVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 is one past the highest index, 17, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FreeVerificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observable slots: 0 for the presenter and 1 for the request registered in
        // executeBindings. Each cast must match the class of the view at that slot.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.support.design.widget.TextInputLayout) bindings[9]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.support.design.widget.TextInputLayout) bindings[14]
                , (android.support.design.widget.TextInputLayout) bindings[16]
                , (android.support.design.widget.TextInputLayout) bindings[13]
                , (android.support.design.widget.TextInputLayout) bindings[15]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the tags on the seven views that mapBindings found by tag, which fill slots 0 to
        // 6.
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.inputFour.setTag(null);
        this.inputFive.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which fills the five fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR, because 0x4 passes both the 0x7 and the 0x4 tests in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.dalverix.touchapp.presenter.LoginPresenter ViewModel) {
        // Registers the new presenter in slot 0 so its change notifications reach onFieldChange;
        // passing null drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 131 is the same id that setVariable routes to this method.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter and slot 1 the request; any other slot reports false.
        switch (localFieldId) {
            case 0:
                return onChangeActivationViewModel((com.dalverix.touchapp.presenter.LoginPresenter) object, fieldId);
            case 1:
                return onChangeActivationRequest((com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActivationViewModel(com.dalverix.touchapp.presenter.LoginPresenter ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1; notifications for other field ids return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivationRequest(com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest ActivationRequest, int fieldId) {
        // Applies the same rule to the request: only field id 0 sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step leaves changes made during the pass
            // as fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelActivationRequestConfpassword = null;
        java.lang.String ViewModelActivationRequestPassword = null;
        java.lang.String ViewModelActivationRequestActivationCode = null;
        java.lang.String ViewModelActivationRequestContactNo = null;
        java.lang.String ViewModelActivationRequestUserName = null;
        // Takes one snapshot of the presenter so the whole pass works on the same object.
        com.dalverix.touchapp.presenter.LoginPresenter ViewModel = mViewModel;
        com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest ViewModelActivationRequest = null;

        // Mask 0x7 covers every bit, so any pending change re-reads all five values. For example,
        // a request notification leaves flags 0x2, and 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {


            // With a null presenter the request stays null.
            if (ViewModel != null) {
                // read activationRequest
                ViewModelActivationRequest = ViewModel.getRequest();
            }
            // Re-registers slot 1 on every pass, so a request replaced inside the presenter is
            // observed and the previous one stops notifying this binding; a null request clears
            // the slot.
            updateRegistration(1, ViewModelActivationRequest);


            // With a null request all five locals stay null, and every field is set to null text.
            if (ViewModelActivationRequest != null) {
                // read activationRequest.confpassword
                ViewModelActivationRequestConfpassword = ViewModelActivationRequest.getConfpassword();
                // read activationRequest.password
                ViewModelActivationRequestPassword = ViewModelActivationRequest.getPassword();
                // read activationRequest.activationCode
                ViewModelActivationRequestActivationCode = ViewModelActivationRequest.getActivationCode();
                // read activationRequest.userName
                ViewModelActivationRequestUserName = ViewModelActivationRequest.getUserName();
                // read activationRequest.contactNo
                ViewModelActivationRequestContactNo = ViewModelActivationRequest.getContactNo();
            }
        }
        // inputOne gets the confirm password, inputTwo the password, inputThree the user name,
        // inputFour the contact number and inputFive the activation code, matching the listeners.
        // setText skips a field whose text already matches, so a rebind carrying back just-typed
        // text does not reset it.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputOne, ViewModelActivationRequestConfpassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputTwo, ViewModelActivationRequestPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputThree, ViewModelActivationRequestUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFour, ViewModelActivationRequestContactNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFive, ViewModelActivationRequestActivationCode);
        }
        // Watchers are attached only on a full pass, not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {
            // only the inverse listeners are attached, no extra text watchers
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = null;

            // Links each field to the listener that writes back into the same request property it
            // was filled from.
            TextViewBindingAdapter.setTextWatcher(this.inputOne, beforeTextChanged, onTextChanged, afterTextChanged
                    , confpasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, beforeTextChanged, onTextChanged, afterTextChanged
                    , passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputThree, beforeTextChanged, onTextChanged, afterTextChanged
                    , userNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputFour, beforeTextChanged, onTextChanged, afterTextChanged
                    , contactNoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputFive, beforeTextChanged, onTextChanged, afterTextChanged
                    , activationCodeandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 131 is the only accepted id; any other id returns false.
        switch (variableId) {
            case 131:
                setViewModel((com.dalverix.touchapp.presenter.LoginPresenter) variable);
                return true;
        }
        return false;
    }
}
