/*
 * Binds a ProfilePresenter's edit request to the edit-profile form in both directions. setProfile
 * stores the presenter, sets a dirty bit and requests a rebind. executeBindings later copies
 * contact number, last name, first name and email from profile.getRequest() into the four
 * EditTexts, and on a full invalidation it also attaches one text watcher per field. Each
 * watcher's InverseBindingListener writes the typed text back into the same request object. Dirty
 * flags are read and changed only inside synchronized(this), so an update made between the read
 * and the reset in executeBindings is not lost.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.EditProfileRequest;
import com.dalverix.touchapp.presenter.ProfilePresenter;

public class EditProfileBindingImpl extends EditProfileBinding  {

    /**
     * The layout has no include tags, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views without binding expressions to their slot in the bindings array; slots
        // 0 to 5 hold the root, toolbar and four EditTexts, which mapBindings locates by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editCollapseToolbar, 6);
        sViewsWithIds.put(R.id.imageLayout, 7);
        sViewsWithIds.put(R.id.imgProfileBack, 8);
        sViewsWithIds.put(R.id.imageRelativeLayout, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.imageProfile, 11);
        sViewsWithIds.put(R.id.imageCamera, 12);
        sViewsWithIds.put(R.id.textinputfirstname, 13);
        sViewsWithIds.put(R.id.textinputlastname, 14);
        sViewsWithIds.put(R.id.textinputemail, 15);
        sViewsWithIds.put(R.id.textinputcontact, 16);
        sViewsWithIds.put(R.id.loutGender, 17);
        sViewsWithIds.put(R.id.radioGender, 18);
        sViewsWithIds.put(R.id.radioMale, 19);
        sViewsWithIds.put(R.id.radioFemale, 20);
        sViewsWithIds.put(R.id.editSaveButton, 21);
    }

    public EditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the array size, covering slots 0 to 21, where 21 is the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the presenter in slot 0 is the only observed
     * object.
     */
    private EditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.support.design.widget.TextInputLayout) bindings[16]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[14]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that were used to locate these six views, so the tag is free for other
        // code.
        this.coordinatorLayout.setTag(null);
        this.contactNoField.setTag(null);
        this.emailField.setTag(null);
        this.firstNameField.setTag(null);
        this.lastNameField.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then sets flag 0x2 and
        // schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2 alone, the full-rebind marker; executeBindings tests
                // 0x3 for text and 0x2 for watchers, so this one bit runs both branches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProfile(ProfilePresenter profile) {
        // Registers the new presenter in local field slot 0 and drops the listener on the previous
        // one, so the new presenter's notifications reach onFieldChange.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized(this) {
            // Sets only 0x1, so the resulting pass refreshes the text but does not reattach the
            // text watchers.
            mDirtyFlags |= 0x1L;
        }
        // 143 is the same id that setVariable routes here, so observers of this binding learn that
        // the presenter changed.
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id falls through to false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((ProfilePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(ProfilePresenter profile, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change is handled; a single-property id returns false and leaves
            // the fields unchanged until the next whole-object notification or setProfile call.
            case com.dalverix.touchapp.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during the view
            // updates sets a fresh bit and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfilePresenter profile = this.profile;
        java.lang.String profileRequestContactNo = null;
        java.lang.String profileRequestLastName = null;
        com.dalverix.touchapp.model.entity.request.EditProfileRequest profileRequest = null;
        java.lang.String profileRequestEmail = null;
        java.lang.String profileRequestFirstName = null;

        // Either bit triggers a re-read: flags 0x1 after setProfile give 0x1 & 0x3 = 0x1, and 0x2
        // after invalidateAll gives 0x2, both non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter or a null request leaves all four strings null, so the fields
                // are written with null text rather than skipped.
                if (profile != null) {
                    // read profile.request
                    profileRequest = profile.getRequest();
                }

                if (profileRequest != null) {
                    // read profile.request.contactNo
                    profileRequestContactNo = profileRequest.getContactNo();
                    // read profile.request.lastName
                    profileRequestLastName = profileRequest.getLastName();
                    // read profile.request.firstName
                    profileRequestFirstName = profileRequest.getFirstName();
                    // read profile.request.email
                    profileRequestEmail = profileRequest.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailField, profileRequestEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactNoField, profileRequestContactNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameField, profileRequestFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameField, profileRequestLastName);
        }
        // Watchers are attached only when bit 0x2 is set, which invalidateAll does; a
        // setProfile-only pass with flags 0x1 gives 0x1 & 0x2 = 0 and keeps the existing watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the after-text-changed hook is supplied, and it calls the field's
            // InverseBindingListener defined below.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailField, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactNoField, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNoListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameField, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameField, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
        }
    }
    /**
     * Reads contactNoField's current text and stores it with setContactNo on the presenter's
     * request. It re-reads this.profile on every change, so it targets whichever presenter was set
     * last, and it drops the text when the presenter or its request is null. It sets no dirty flag
     * itself, so typing does not schedule this binding to write the text back into the field.
     */
    private android.databinding.InverseBindingListener contactNoListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.request.contactNo
            //         is profile.request.setContactNo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(contactNoField);
            // profile
            ProfilePresenter profile = EditProfileBindingImpl.this.profile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.request
            EditProfileRequest profileRequest = null;
            // profile.request != null
            boolean profileRequestJavaLangObjectNull = false;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profileRequest = profile.getRequest();

                profileRequestJavaLangObjectNull = (profileRequest) != (null);
                if (profileRequestJavaLangObjectNull) {

                    profileRequest.setContactNo(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like contactNoListener but reads emailField and calls setEmail; as an instance field
     * it is initialised before the constructor body, so it exists before invalidateAll schedules
     * the pass that attaches it.
     */
    private android.databinding.InverseBindingListener emailListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.request.email
            //         is profile.request.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailField);
            // profile
            ProfilePresenter profile = EditProfileBindingImpl.this.profile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.request
            EditProfileRequest profileRequest = null;
            // profile.request != null
            boolean profileRequestJavaLangObjectNull = false;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profileRequest = profile.getRequest();

                profileRequestJavaLangObjectNull = (profileRequest) != (null);
                if (profileRequestJavaLangObjectNull) {

                    profileRequest.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like contactNoListener but reads firstNameField and calls setFirstName; because of the
     * null checks, edits made before setProfile are discarded rather than buffered.
     */
    private android.databinding.InverseBindingListener firstNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.request.firstName
            //         is profile.request.setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameField);
            // profile
            ProfilePresenter profile = EditProfileBindingImpl.this.profile;
            // profile != null
            boolean profileJavaLangObjectNull = false;
            // profile.request
            EditProfileRequest profileRequest = null;
            // profile.request != null
            boolean profileRequestJavaLangObjectNull = false;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profileRequest = profile.getRequest();

                profileRequestJavaLangObjectNull = (profileRequest) != (null);
                if (profileRequestJavaLangObjectNull) {

                    profileRequest.setFirstName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like contactNoListener but reads lastNameField and calls setLastName.
     */
    private android.databinding.InverseBindingListener lastNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.request.lastName
            //         is profile.request.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameField);
            // profile
            ProfilePresenter profile = EditProfileBindingImpl.this.profile;
            // profile.request
            EditProfileRequest profileRequest = null;
            // profile.request != null
            boolean profileRequestJavaLangObjectNull = false;
            // profile != null
            boolean profileJavaLangObjectNull = false;

            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profileRequest = profile.getRequest();

                profileRequestJavaLangObjectNull = (profileRequest) != (null);
                if (profileRequestJavaLangObjectNull) {

                    profileRequest.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a binding-variable id to its setter; 143 is the only id this layout accepts, and
        // any other id returns false, so callers can tell the variable was not taken.
        switch (variableId) {
            case 143:
                // The cast throws ClassCastException if a value that is not a ProfilePresenter
                // arrives with id 143.
                setProfile((ProfilePresenter) variable);
                return true;
        }
        return false;
    }
}
