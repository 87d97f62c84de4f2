/*
 * Keeps the four text fields of the reset-password layout in two-way sync with a
 * PasswordPresenter. Username, password and confirm-password come from the presenter's
 * ResetPwdRequest, and the forgot-password code comes from its VerifyResetPwdRequest. The binding
 * observes the reset request, the presenter and the verify request in local slots 0, 1 and 2. Each
 * observed change sets a dirty bit, and executeBindings uses bit masks to fetch and write only the
 * affected fields. In the other direction, text watchers installed on a full refresh copy each
 * edit back into the matching request.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.ResetPwdRequest;
import com.dalverix.touchapp.model.entity.request.VerifyResetPwdRequest;
import com.dalverix.touchapp.presenter.PasswordPresenter;

public class ResetPasswordBinding extends AbstractResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Each listener writes the edited text back into the view model's request.
    private InverseBindingListener confirmPasswordTextListener = new InverseBindingListener() {
        // Reads the field's current text and stores it as the confirm password. If the presenter
        // or its reset request is null, the edit is dropped and is not kept for later.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(confirmPassword);
            PasswordPresenter viewModel = ResetPasswordBinding.this.viewModel;
            if (viewModel != null) {
                ResetPwdRequest request = viewModel.getResetPwdRequest();
                if (request != null) {
                    request.setConfirmPassword(text);
                }
            }
        }
    };
    /**
     * Same path as the confirm listener, writing the password field into the reset request.
     */
    private InverseBindingListener editPasswordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editPassword);
            PasswordPresenter viewModel = ResetPasswordBinding.this.viewModel;
            if (viewModel != null) {
                ResetPwdRequest request = viewModel.getResetPwdRequest();
                if (request != null) {
                    request.setPassword(text);
                }
            }
        }
    };
    /**
     * Same path again, writing the username field into the reset request.
     */
    private InverseBindingListener editUsernameTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editUsername);
            PasswordPresenter viewModel = ResetPasswordBinding.this.viewModel;
            if (viewModel != null) {
                ResetPwdRequest request = viewModel.getResetPwdRequest();
                if (request != null) {
                    request.setUserName(text);
                }
            }
        }
    };
    /**
     * Unlike the other three, this listener targets the VerifyResetPwdRequest. It therefore still
     * writes when the reset request is null.
     */
    private InverseBindingListener forgotPasswordCodeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(forgotPasswordCode);
            PasswordPresenter viewModel = ResetPasswordBinding.this.viewModel;
            if (viewModel != null) {
                VerifyResetPwdRequest request = viewModel.getVerifyResetPwdRequest();
                if (request != null) {
                    request.setForgotPasswordCode(text);
                }
            }
        }
    };

    static {
        // Slot 0, the scroll root, and slots 1 to 4, the four edit fields, have no id entry
        // because they are located by tag.
        sViewsWithIds.put(R.id.parentView, 5);
        sViewsWithIds.put(R.id.txtDesc, 6);
        sViewsWithIds.put(R.id.textPassWordInput, 7);
        sViewsWithIds.put(R.id.btnVerify, 8);
        sViewsWithIds.put(R.id.freeVerifyUserdetail, 9);
        sViewsWithIds.put(R.id.resetPwdTextView, 10);
        sViewsWithIds.put(R.id.txtresetuser, 11);
        sViewsWithIds.put(R.id.txtresetpassword, 12);
        sViewsWithIds.put(R.id.txtresetconpassword, 13);
        sViewsWithIds.put(R.id.btnSave, 14);
    }

    private final NestedScrollView root;
    /**
     * Bit meanings: 1 is reset request changed, 2 is presenter changed, and 4 is verify request
     * changed. Bits 8, 0x10 and 0x20 are the username, password and confirm properties of the
     * reset request. Bit 0x40 is the code property of the verify request, and 0x80 is a full
     * refresh. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size, one past the highest slot, which is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 covers the observed slots: 0 is the reset request, 1 the presenter and
        // 2 the verify request. Slots 1 to 4 hold the code, username, password and confirm fields,
        // in that order.
        super(bindingComponent, root, 3
                , (Button) bindings[14]
                , (Button) bindings[8]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[10]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[11]
        );

        // Clears the lookup tags now that the tagged views are held in fields.
        this.confirmPassword.setTag(null);
        this.editPassword.setTag(null);
        this.editUsername.setTag(null);
        this.forgotPasswordCode.setTag(null);
        this.root = (NestedScrollView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 is in every mask that executeBindings tests. This single bit therefore
            // refetches both requests, reloads all four texts and reinstalls the text watchers.
            mDirtyFlags = 128L;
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
    public void setViewModel(PasswordPresenter viewModel) {
        // Moves observation of slot 1 to the new presenter, so its later whole-object changes
        // reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is in both fetch masks, so the next pass refetches both requests from the new
            // presenter and rewrites every text.
            mDirtyFlags |= 2L;
        }
        // Announces the change under id 74, the same id that setVariable accepts, and then
        // schedules a pass.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot to the handler that owns that object's bits. Unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeResetPwdRequest((ResetPwdRequest) object, fieldId);
            case 1 :
                return onChangeViewModel((PasswordPresenter) object, fieldId);
            case 2 :
                return onChangeVerifyResetPwdRequest((VerifyResetPwdRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPwdRequest(ResetPwdRequest ResetPwdRequest, int fieldId) {
        // Field id 0 means the whole request changed, while each of the other three ids marks a
        // single property bit. Example: id 17 sets 0x10. Among the write masks, 0x10 matches only
        // 0x93, so a pass refreshes just the password field.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PasswordPresenter ViewModel, int fieldId) {
        // A whole-presenter change sets bit 2, which every write mask includes, so all four fields
        // are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyResetPwdRequest(VerifyResetPwdRequest VerifyResetPwdRequest, int fieldId) {
        // Id 163 sets 0x40. Only the 0xc6 mask tests that bit, so only the code field is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String confirmPasswordViewModelResetPwdRequestPassWordMessage1 = null;
        String editUsernameViewModelResetPwdRequestPassWordMessage1 = null;
        ResetPwdRequest viewModelResetPwdRequest = null;
        String forgotPasswordCodeViewModelGetEuidentityMessage1 = null;
        PasswordPresenter viewModel = this.viewModel;
        String editPasswordViewModelMessage1 = null;
        VerifyResetPwdRequest viewModelVerifyResetPwdRequest = null;

        // 0xff covers every bit, so any pending flag enters the fetch stage.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xbb is 0x80, 0x20, 0x10, 8, 2 and 1, which is every bit that affects a
            // reset-request text.
            if ((dirtyFlags & 0xbbL) != 0) {

                if (viewModel != null) {
                    // If the presenter is null, the request stays null, and the three texts below
                    // are set to null.
                    viewModelResetPwdRequest = viewModel.getResetPwdRequest();
                }
                // Re-registers slot 0 on each pass, so observation follows whatever request the
                // presenter now returns.
                updateRegistration(0, viewModelResetPwdRequest);

                // Each getter runs only when its own mask matches. The three masks share 0x80, 2
                // and 1 and differ only by one property bit.
                if (viewModelResetPwdRequest != null && (dirtyFlags & 0xa3L) != 0) {
                    confirmPasswordViewModelResetPwdRequestPassWordMessage1 = viewModelResetPwdRequest.getConfirmPassword();
                }
                if (viewModelResetPwdRequest != null && (dirtyFlags & 0x93L) != 0) {
                    editPasswordViewModelMessage1 = viewModelResetPwdRequest.getPassword();
                }
                if (viewModelResetPwdRequest != null && (dirtyFlags & 0x8bL) != 0) {
                    editUsernameViewModelResetPwdRequestPassWordMessage1 = viewModelResetPwdRequest.getUserName();
                }
            }

            // 0xc6 is 0x80, 0x40, 4 and 2: full refresh, code property, verify request and
            // presenter.
            if ((dirtyFlags & 0xc6L) != 0) {

                if (viewModel != null) {
                    viewModelVerifyResetPwdRequest = viewModel.getVerifyResetPwdRequest();
                }
                // Same re-registration as for slot 0, applied to the verify request in slot 2.
                updateRegistration(2, viewModelVerifyResetPwdRequest);

                if (viewModelVerifyResetPwdRequest != null) {
                    forgotPasswordCodeViewModelGetEuidentityMessage1 = viewModelVerifyResetPwdRequest.getForgotPasswordCode();
                }
            }
        }
        // Writes use the same masks as the fetches, so a field is written only when its value was
        // just read. If the request was absent, null is written.
        if ((dirtyFlags & 0xa3L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPassword, confirmPasswordViewModelResetPwdRequestPassWordMessage1);
        }
        // Watchers are installed only on a full refresh. The constructor triggers one, so each
        // field gets its listener at start and again after any later invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editPasswordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.editUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editUsernameTextListener);
            TextViewBindingAdapter.setTextWatcher(this.forgotPasswordCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, forgotPasswordCodeTextListener);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            TextViewBindingAdapter.setText(this.editPassword, editPasswordViewModelMessage1);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            TextViewBindingAdapter.setText(this.editUsername, editUsernameViewModelResetPwdRequestPassWordMessage1);
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            TextViewBindingAdapter.setText(this.forgotPasswordCode, forgotPasswordCodeViewModelGetEuidentityMessage1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 74 is the presenter variable's id. Any other id is rejected by returning false.
        switch (variableId) {
            case 74:
                setViewModel((PasswordPresenter) variable);
                return true;
        }
        return false;
    }
}
