/*
 * Keeps the first name, last name and contact inputs in sync, in both directions, with the
 * VerifyUserRequest held by a UserAccountPresenter. Setters and change callbacks mark bits in
 * mDirtyFlags and request a rebind. executeBindings then takes the bits, fetches the request
 * through getVerifyUserRequest and writes its three fields into the inputs. On a full refresh it
 * also attaches watchers that write edits back to the request. Bit 0x1 marks the request, 0x2 the
 * presenter and 0x4 a full refresh.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.VerifyUserRequest;
import com.dalverix.touchapp.presenter.UserAccountPresenter;

public class VerifyUserBindingImpl extends VerifyUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4–10 are found by id. Slot 0 (the root) and slots 1–3 (the inputs) come from
        // binding tags.
        sViewsWithIds.put(R.id.parentView, 4);
        sViewsWithIds.put(R.id.txtDescSignup, 5);
        sViewsWithIds.put(R.id.txtInputLoutFname, 6);
        sViewsWithIds.put(R.id.txtInputLoutLname, 7);
        sViewsWithIds.put(R.id.txtPaidInputLoutContact, 8);
        sViewsWithIds.put(R.id.btnGetOTP, 9);
        sViewsWithIds.put(R.id.txtDescSignupOTP, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4. Access is
     * under synchronized (this) because setters and callbacks may mark bits while a pass is
     * running.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView scrollView;

    public VerifyUserBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11
            , sIncludes, sViewsWithIds));
    }

    private VerifyUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for the request and 1 for the presenter, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , ((Button) bindings[9])
            , ((EditText) bindings[1])
            , ((EditText) bindings[2])
            , ((EditText) bindings[3])
            , ((RelativeLayout) bindings[4])
            , ((TextView) bindings[5])
            , ((TextView) bindings[10])
            , ((TextInputLayout) bindings[6])
            , ((TextInputLayout) bindings[7])
            , ((TextInputLayout) bindings[8])
        );
        // Tags on the inputs and the root are cleared once they have been mapped; setRootTag links
        // this binding to the root view.
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.contactInput.setTag(null);
        this.scrollView = ((NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        setRootTag(root);
        // The first pass sees 0x4, so it both fills the inputs and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers both blocks of executeBindings.
            mDirtyFlags = 0x4L;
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

    public void setViewModel(@Nullable UserAccountPresenter ViewModel) {
        // The presenter is registered in slot 1 here; passing null only drops the old
        // registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces variable 12, the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRequest((VerifyUserRequest) object, fieldId);
            case 1:
                return onChangeViewModel((UserAccountPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRequest(VerifyUserRequest Request, int fieldId) {
        // Only fieldId 0 marks a change and returns true; other ids are ignored and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(UserAccountPresenter ViewModel, int fieldId) {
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
            // Takes a snapshot and resets the flags under the lock, so bits set during the pass
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestFirstName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestLastName = null;
        com.dalverix.touchapp.model.entity.request.VerifyUserRequest viewModelRequest = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestContactNo = null;
        com.dalverix.touchapp.presenter.UserAccountPresenter viewModel = mViewModel;

        // The mask 0x7 reacts to any of the three bits. For example, a request change gives 0x1,
        // and 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelRequest = viewModel.getVerifyUserRequest();
            }
            // Registers on every pass, so a new request returned by getVerifyUserRequest takes
            // over slot 0 and the old request stops reporting changes.
            updateRegistration(0, viewModelRequest);
            if (viewModelRequest != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestFirstName = viewModelRequest.getFirstName();
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestLastName = viewModelRequest.getLastName();
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestContactNo = viewModelRequest.getContactNo();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no presenter or no request, the three values stay null and the inputs are
            // blanked.
            TextViewBindingAdapter.setText(this.firstNameInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestFirstName);
            TextViewBindingAdapter.setText(this.lastNameInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestLastName);
            TextViewBindingAdapter.setText(this.contactInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestContactNo);
        }
        // Watchers are attached only on a full refresh. For example, setViewModel gives 0x2, and
        // 0x2 & 0x4 = 0, so they are not attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.contactInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contactListener);
        }
    }

    /**
     * Writes the first-name input back through setFirstName. If the presenter or its request is
     * null when the text changes, the edit is dropped.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);

            // Read at call time, so edits go to the presenter that is current at that moment.
            UserAccountPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                VerifyUserRequest viewModelRequest = viewModel.getVerifyUserRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setFirstName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow for the last-name input, through setLastName.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);

            UserAccountPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                VerifyUserRequest viewModelRequest = viewModel.getVerifyUserRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setLastName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow for the contact input, through setContactNo.
     */
    private InverseBindingListener contactListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contactInput);

            UserAccountPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                VerifyUserRequest viewModelRequest = viewModel.getVerifyUserRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setContactNo(callbackArg_0);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted; any other id returns false.
        switch (variableId) {
            case 12:
                setViewModel((UserAccountPresenter) variable);
                return true;
        }
        return false;
    }
}
