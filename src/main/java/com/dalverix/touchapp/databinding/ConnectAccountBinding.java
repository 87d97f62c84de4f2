/*
 * Binds three text inputs two ways to a ConnectExistRequest that a UserAccountPresenter model
 * exposes. Forward direction: setModel registers the model as observed field 0 and sets 0x1.
 * executeBindings then reads the request, registers it as field 1, and copies userName, password
 * and confirmPassword into lastInput, secondInput and firstInput. Reverse direction: on a pass
 * with the full-refresh bit 0x4 set, text watchers attach three inverse listeners that write
 * edited text into whatever request the model holds at that moment. Bit 0x2 marks a change
 * reported by the request.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.BR;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.ConnectExistRequest;
import com.dalverix.touchapp.presenter.UserAccountPresenter;

public class ConnectAccountBinding extends AbstractStudentFormBinding
        {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 to 4 are absent here: root, toolbar and the three inputs are matched by tag, and
        // their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.loutMain, 6);
        sViewsWithIds.put(R.id.txtUsername, 7);
        sViewsWithIds.put(R.id.txtDesc, 8);
        sViewsWithIds.put(R.id.routChkAccount, 9);
        sViewsWithIds.put(R.id.imageAvailable, 10);
        sViewsWithIds.put(R.id.txtAvailable, 11);
        sViewsWithIds.put(R.id.txtInputConfirmPassword, 12);
        sViewsWithIds.put(R.id.routButtonView, 13);
        sViewsWithIds.put(R.id.btnRegister, 14);
        sViewsWithIds.put(R.id.btnConnectAccount, 15);
        sViewsWithIds.put(R.id.loutOrOption, 16);
        sViewsWithIds.put(R.id.routChangeSignupOption, 17);
        sViewsWithIds.put(R.id.imageRegAs, 18);
        sViewsWithIds.put(R.id.txtTitleRegAs, 19);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private android.databinding.InverseBindingListener confirmPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.request.getConfirmPassword()
            String confirmPasswordme = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // model
            UserAccountPresenter model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.request
            ConnectExistRequest modelRequest = null;
            // model.request != null
            boolean modelRequestJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // The request is fetched again on each change rather than cached, so the write
                // goes to the request the model currently returns.
                modelRequest = model.getConnectExistRequest();
                modelRequestJavaLangObjectNull = (modelRequest) != (null);
                if (modelRequestJavaLangObjectNull) {




                    modelRequest.setConfirmPassword(confirmPasswordme);
                }
            }
        }
    };
    /**
     * Same pattern as confirmPasswordListener, but it reads secondInput and calls setPassword.
     */
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.request.getPassword()
            String passwordme = android.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // model
            UserAccountPresenter model = mModel;
            // model.request != null
            boolean modelRequestJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.request
            ConnectExistRequest modelRequest = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelRequest = model.getConnectExistRequest();
                modelRequestJavaLangObjectNull = (modelRequest) != (null);
                if (modelRequestJavaLangObjectNull) {




                    modelRequest.setPassword(passwordme);
                }
            }
        }
    };
    /**
     * Same pattern, reading lastInput and calling setUserName.
     */
    private android.databinding.InverseBindingListener userNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.request.getUserName()
            String userNameandroidTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastInput);
            // model.request != null
            boolean modelRequestJavaLangObjectNull = false;
            // model.request
            ConnectExistRequest modelRequest = null;
            // model
            UserAccountPresenter model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelRequest = model.getConnectExistRequest();
                modelRequestJavaLangObjectNull = (modelRequest) != (null);
                if (modelRequestJavaLangObjectNull) {




                    modelRequest.setUserName(userNameandroidTextAttrChanged);
                }
            }
        }
    };

    public ConnectAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots, indexes 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ConnectAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the model and 1 for its request, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.support.design.widget.TextInputEditText) bindings[4]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (Toolbar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.support.design.widget.TextInputEditText) bindings[2]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        // rootLayout belongs to this class rather than to the base, so it is assigned here from
        // slot 0, after the super call.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.lastInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit. Within 0x7 it reruns the reads and text updates, and on
                // its own it reattaches the text watchers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void setModel(  UserAccountPresenter model) {
        // Moves observation in slot 0 from the previous model to the new one. A null model leaves
        // the slot with nothing observed.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 124 is the same id that setVariable maps to setModel.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model. A change reported by it is handled by
                // onChangeViewModel.
                return onChangeViewModel((UserAccountPresenter) object, fieldId);
            case 1 :
                // Local field 1 is the request that executeBindings registers. A change reported
                // by it is handled by onChangeRequest.
                return onChangeRequest((ConnectExistRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UserAccountPresenter ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty and asks for a rebind. Other
        // property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequest(ConnectExistRequest Request, int fieldId) {
        // Bit 0x2 is the request's bit. Like the model, only BR._all is acted on.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags decide which blocks below run. Changes that arrive after the reset
            // set bits for the next pass.
            mDirtyFlags = 0;
        }
        // model
        UserAccountPresenter model = mModel;
        // model.request == null ? null : model.request.confirmPassword
        String modelRequestConfirmPassword = null;
        // model.request == null ? null : model.request.password
        String modelRequestPassword = null;
        // model.request
        ConnectExistRequest modelRequest = null;
        // model.request == null ? null : model.request.userName
        String modelRequestUserName = null;

        // 0x7 combines the model, request and full-refresh bits. For example, after setModel alone
        // dirtyFlags is 0x1, and 0x1 & 0x7 is nonzero, so the request is read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.request
                    modelRequest = model.getConnectExistRequest();
                }
                // Runs even when the model is null, so slot 1 then holds null and the previous
                // request is no longer observed.
                updateRegistration(1, modelRequest);


            // With no request, all three strings stay null and the inputs receive null text.
            if (modelRequest != null) {
                // read model.request.confirmPassword
                modelRequestConfirmPassword = modelRequest.getConfirmPassword();
                // read model.request.password
                modelRequestPassword = modelRequest.getPassword();
                // read model.request.userName
                modelRequestUserName = modelRequest.getUserName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each input receives the matching request value. The library's setText leaves the
            // view alone when the new text equals the current text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, modelRequestConfirmPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, modelRequestPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastInput, modelRequestUserName);
        }
        // Watchers are attached only when 0x4 is set, which happens on the first pass and after
        // invalidateAll. For example, after setModel alone dirtyFlags is 0x1, and 0x1 & 0x4 is 0,
        // so they are not reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            // The before, on-change and after callbacks are passed as null. Only the inverse
            // listener is attached.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 124 is accepted, and it is routed to setModel. Any other id returns
            // false.
            case 124:
                setModel((UserAccountPresenter) variable);
                return true;
        }
        return false;
    }
}
