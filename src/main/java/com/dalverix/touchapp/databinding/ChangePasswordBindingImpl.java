/*
 * Binds a change-password form both ways to a PasswordPresenter's change-password request. Setting
 * the view model registers it for change reports and marks it dirty. executeBindings then copies
 * the request's three password strings into the inputs, and on a full rebind also attaches one
 * text watcher per input. Each watcher's inverse listener reads the input's text back into the
 * same request field, so typing updates the request without a rebind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Four views are found by id, while the three password
        // inputs (slots 1 to 3) and the root (slot 0) are found through their binding tags
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtCurrentPassword, 4);
        sViewsWithIds.put(R.id.txtNewPassword, 5);
        sViewsWithIds.put(R.id.txtConfirmNewPassword, 6);
        sViewsWithIds.put(R.id.btnsubmit, 7);
    }
    /**
     * Bit 0x1 marks a changed view model and 0x2 a full rebind. The value -1 sets every bit until
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public ChangePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, holds the view model. Slots 4 to 6 hold the text input
        // layouts: for example, slot 4 (txtCurrentPassword) becomes oldPasswordLayout, while the
        // old password input itself is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.support.design.widget.TextInputLayout) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[4]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            );
        // These views were located by their binding tags, which are cleared now that they are held
        // in fields.
        this.confirmPasswordInput.setTag(null);
        this.oldPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2, and executeBindings tests both 0x3 and 0x2, so the
                // text copy and the watcher setup both run.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(com.dalverix.touchapp.presenter.PasswordPresenter ViewModel) {
        // Registers the new view model in observable slot 0, so its change reports reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 100, the same id setVariable routes here. It then asks for a
        // rebind, which later runs executeBindings with bit 0x1 set.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dalverix.touchapp.presenter.PasswordPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only a report with field id 0 marks the view model dirty. Other ids are ignored, so the
     * inputs are not refreshed for them.
     */
    private boolean onChangeViewModel(com.dalverix.touchapp.presenter.PasswordPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // Each value starts null, so with a null view model or a null request all three inputs
        // receive null.
        java.lang.String viewModelChangePasswordRequestConfirmpassword = null;
        com.dalverix.touchapp.presenter.PasswordPresenter viewModel = mViewModel;
        java.lang.String viewModelChangePasswordRequestOldpassword = null;
        com.dalverix.touchapp.model.entity.request.ChangePasswordRequest viewModelChangePasswordRequest = null;
        java.lang.String viewModelChangePasswordRequestNewpassword = null;

        // Example: after setViewModel the mask is 0x1. 0x1 & 0x3 is non-zero, so the texts are
        // copied, but 0x1 & 0x2 is zero, so the watchers stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.changePasswordRequest
                    viewModelChangePasswordRequest = viewModel.getChangePasswordRequest();
                }


                if (viewModelChangePasswordRequest != null) {
                    // read viewModel.changePasswordRequest.confirmpassword
                    viewModelChangePasswordRequestConfirmpassword = viewModelChangePasswordRequest.getConfirmpassword();
                    // read viewModel.changePasswordRequest.oldpassword
                    viewModelChangePasswordRequestOldpassword = viewModelChangePasswordRequest.getOldpassword();
                    // read viewModel.changePasswordRequest.newpassword
                    viewModelChangePasswordRequestNewpassword = viewModelChangePasswordRequest.getNewpassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelChangePasswordRequestConfirmpassword);
            TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelChangePasswordRequestOldpassword);
            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelChangePasswordRequestNewpassword);
        }
        // Only a full rebind (0x2) attaches the watchers, so they are not replaced on every view
        // model change. The first pass after construction always has 0x2 set.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener confirmPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the confirm input's current text and writes it into the request's confirm
            // password. It stops without writing when the view model or its request is null, and
            // it sets no dirty bit, so the write triggers no rebind.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // viewModel
            com.dalverix.touchapp.presenter.PasswordPresenter viewModel = mViewModel;
            // viewModelChangePasswordRequest
            com.dalverix.touchapp.model.entity.request.ChangePasswordRequest viewModelChangePasswordRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    // read viewModel.changePasswordRequest
                    viewModelChangePasswordRequest = viewModel.getChangePasswordRequest();


                // With a null request the typed text is not stored in the request, though it stays
                // in the input.
                if (viewModelChangePasswordRequest != null) {
                    // set viewModel.changePasswordRequest.confirmpassword
                    viewModelChangePasswordRequest.setConfirmpassword(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same path as the confirm listener, but for the old password input and the
     * request's old password. Its watcher is attached in executeBindings on a full rebind.
     */
    private android.databinding.InverseBindingListener oldPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPasswordInput);
            // viewModel
            com.dalverix.touchapp.presenter.PasswordPresenter viewModel = mViewModel;
            // viewModelChangePasswordRequest
            com.dalverix.touchapp.model.entity.request.ChangePasswordRequest viewModelChangePasswordRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    // read viewModel.changePasswordRequest
                    viewModelChangePasswordRequest = viewModel.getChangePasswordRequest();


                if (viewModelChangePasswordRequest != null) {
                    // set viewModel.changePasswordRequest.oldpassword
                    viewModelChangePasswordRequest.setOldpassword(callbackArg_0);
                }
            }
        }
    };
    /**
     * Follows the same path again for the new password input, writing into the request's new
     * password.
     */
    private android.databinding.InverseBindingListener newPasswordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordInput);
            // viewModel
            com.dalverix.touchapp.presenter.PasswordPresenter viewModel = mViewModel;
            // viewModelChangePasswordRequest
            com.dalverix.touchapp.model.entity.request.ChangePasswordRequest viewModelChangePasswordRequest = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    // read viewModel.changePasswordRequest
                    viewModelChangePasswordRequest = viewModel.getChangePasswordRequest();


                if (viewModelChangePasswordRequest != null) {
                    // set viewModel.changePasswordRequest.newpassword
                    viewModelChangePasswordRequest.setNewpassword(callbackArg_0);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 100 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        switch (variableId) {
            case 100:
                setViewModel((com.dalverix.touchapp.presenter.PasswordPresenter) variable);
                return true;
        }
        return false;
    }
}
