/*
 * Keeps the four organization-form EditTexts in sync, in both directions, with the
 * CreateOrganizationRequest held by an OrganizationPresenter. setViewModel and change
 * notifications on the presenter or its request set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, copies the request's name, contact, email and
 * code into the inputs, and on a full refresh attaches the text watchers. Each watcher feeds typed
 * text back into the matching request setter. Bit 0x1 marks the presenter, 0x2 the request and 0x4
 * a full refresh.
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
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.presenter.OrganizationPresenter;

public class CreateOrganizationBindingImpl extends CreateOrganizationBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this form.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 5–14 of the bindings array. Slots 0–4 hold the root and the four
        // inputs, which mapBindings finds through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.freeregtitle, 7);
        sViewsWithIds.put(R.id.txttitle, 8);
        sViewsWithIds.put(R.id.RoutSignupUserDetail, 9);
        sViewsWithIds.put(R.id.txtInputLoutOrgName, 10);
        sViewsWithIds.put(R.id.txtInputLoutOrgCode, 11);
        sViewsWithIds.put(R.id.txtInputLoutOrgEmail, 12);
        sViewsWithIds.put(R.id.txtInputLoutOrgContact, 13);
        sViewsWithIds.put(R.id.btnNext, 14);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs. It is guarded by synchronized (this) because setters and change callbacks may
     * mark it while executeBindings is reading it.
     */
    private long mDirtyFlags = -1L;

    /**
     * The root view at slot 0; it is kept here because the base class has no field for it.
     */
    @NonNull
    private final NestedScrollView scrollView;

    public CreateOrganizationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, slots 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15
            , sIncludes, sViewsWithIds));
    }

    private CreateOrganizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for the presenter and 1 for its request, matching the cases in
        // onFieldChange. The casts pick views by slot, so these indices must agree with
        // sViewsWithIds and with the layout's tags.
        super(bindingComponent, root, 2
            , ((RelativeLayout) bindings[9])
            , ((AppCompatImageView) bindings[6])
            , ((Button) bindings[14])
            , ((EditText) bindings[1])
            , ((EditText) bindings[4])
            , ((EditText) bindings[3])
            , ((EditText) bindings[2])
            , ((LinearLayout) bindings[7])
            , ((LinearLayout) bindings[5])
            , ((TextInputLayout) bindings[11])
            , ((TextInputLayout) bindings[13])
            , ((TextInputLayout) bindings[12])
            , ((TextInputLayout) bindings[10])
            , ((TextView) bindings[8])
        );
        // Binding tags on the four inputs and the root are cleared once they have been mapped.
        // setRootTag then links this binding to the root view, so it can be looked up from that
        // view.
        this.orgNameInput.setTag(null);
        this.orgContactInput.setTag(null);
        this.orgEmailInput.setTag(null);
        this.orgCodeInput.setTag(null);
        this.scrollView = ((NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first pass both sets the texts and attaches the watchers.
        // The listener fields are already initialized at this point because instance initializers
        // run right after the super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, because 0x4 alone already makes executeBindings run both
            // the text block and the watcher block.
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

    public void setViewModel(@Nullable OrganizationPresenter ViewModel) {
        // Moves the property-change listener for slot 0 onto the new presenter, so that later
        // changes on it reach onChangeViewModel; passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only 0x1, so the next pass refreshes the texts but does not attach the watchers
            // again.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 64 changed; 64 is the same id that
        // setVariable routes to this setter.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for the presenter and 1
        // for the request.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrganizationPresenter) object, fieldId);
            case 1:
                return onChangeRequest((CreateOrganizationRequest) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OrganizationPresenter ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id returns false, and no
        // rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequest(CreateOrganizationRequest Request, int fieldId) {
        // Follows the same rule as onChangeViewModel, but for the request object watched in slot
        // 1, and it sets 0x2.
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
            // Takes a snapshot and resets the flags under the lock, so bits set while the pass
            // runs survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationCode = null;
        com.dalverix.touchapp.presenter.OrganizationPresenter viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationEmail = null;
        com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest viewModelRequest = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationContactNo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationName = null;

        // The mask 0x7 covers all three bits, so any change reloads the values. For example, a
        // request change gives dirtyFlags 0x2, and 0x2 & 0x7 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // With no presenter, viewModelRequest stays null and every text value below stays
                // null.
                viewModelRequest = viewModel.getOrganizationRequest();
            }
            // Registers on the current request on every pass, so switching the presenter or its
            // request moves the slot 1 listener to the new object.
            updateRegistration(1, viewModelRequest);
            if (viewModelRequest != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationCode = viewModelRequest.getOrganizationCode();
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationEmail = viewModelRequest.getOrganizationEmail();
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationContactNo = viewModelRequest.getOrganizationContactNo();
                androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationName = viewModelRequest.getOrganizationName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the presenter or its request is missing, all four values are null and the
            // inputs end up blank.
            TextViewBindingAdapter.setText(this.orgNameInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationName);
            TextViewBindingAdapter.setText(this.orgContactInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationContactNo);
            TextViewBindingAdapter.setText(this.orgEmailInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationEmail);
            TextViewBindingAdapter.setText(this.orgCodeInput, androidxDatabindingViewDataBindingSafeUnboxViewModelRequestOrganizationCode);
        }
        // Only a full refresh (0x4) attaches the watchers, because the listener fields never
        // change. For example, setViewModel alone gives 0x1, and 0x1 & 0x4 = 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change slot gets a listener, so each edit calls the matching
            // InverseBindingListener once the text has changed.
            TextViewBindingAdapter.setTextWatcher(this.orgNameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, orgNameListener);
            TextViewBindingAdapter.setTextWatcher(this.orgContactInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, orgContactListener);
            TextViewBindingAdapter.setTextWatcher(this.orgEmailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, orgEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.orgCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, orgCodeListener);
        }
    }

    /**
     * Copies the name input back into the request. If the presenter or its request is null at that
     * moment, the typed text is not stored anywhere.
     */
    private InverseBindingListener orgNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            // Reads the text fresh from the view, not from a value cached during binding.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(orgNameInput);

            // Reads mViewModel at call time, so edits go to whichever presenter is set at that
            // moment.
            OrganizationPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                CreateOrganizationRequest viewModelRequest = viewModel.getOrganizationRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setOrganizationName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow as orgNameListener, writing the contact input through setOrganizationContactNo.
     */
    private InverseBindingListener orgContactListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(orgContactInput);

            OrganizationPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                CreateOrganizationRequest viewModelRequest = viewModel.getOrganizationRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setOrganizationContactNo(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow, writing the email input through setOrganizationEmail.
     */
    private InverseBindingListener orgEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(orgEmailInput);

            OrganizationPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                CreateOrganizationRequest viewModelRequest = viewModel.getOrganizationRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setOrganizationEmail(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same flow, writing the code input through setOrganizationCode.
     */
    private InverseBindingListener orgCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(orgCodeInput);

            OrganizationPresenter viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                CreateOrganizationRequest viewModelRequest = viewModel.getOrganizationRequest();

                boolean viewModelRequestJavaLangObjectNull = false;
                viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
                if (viewModelRequestJavaLangObjectNull) {
                    viewModelRequest.setOrganizationCode(callbackArg_0);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 64 is accepted; any other id returns false, so the caller learns that this
        // layout has no such variable. A value of the wrong type for id 64 fails the cast.
        switch (variableId) {
            case 64:
                setViewModel((OrganizationPresenter) variable);
                return true;
        }
        return false;
    }
}
