/*
 * Binds the sign-up form's user name, contact, password and confirm-password fields both ways to
 * the UserRegisterActivationRequest held by a LoginPresenter. executeBindings reads the
 * presenter's request, registers it in observable slot 0, copies its four strings into the fields
 * and, on a full rebind, attaches one watcher per field. Each watcher writes its field's text back
 * through the matching setter on the request. onFieldChange handles slot 1 for the presenter, and
 * dirtyFlags, guarded by the object lock, records which change is pending. setVariable accepts no
 * id, so the presenter is read from the inherited protected field.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest;
import com.dalverix.touchapp.presenter.LoginPresenter;

public class PaidSignupBinding extends AbstractPaidSignupBinding {

  /**
   * There are no included layouts, so mapBindings receives null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are the four bound fields that the constructor reads by index and slot 0 is the
    // root, so the listed ids start at 5.
    viewsWithIds.put(R.id.parentView, 5);
    viewsWithIds.put(R.id.txtPaidInputLoutEmail, 6);
    viewsWithIds.put(R.id.txtPaidInputLoutContact, 7);
    viewsWithIds.put(R.id.txtPaidInputLoutPassword, 8);
    viewsWithIds.put(R.id.txtPaidInputLoutConfPassword, 9);
    viewsWithIds.put(R.id.btnpaidSignup, 10);
    viewsWithIds.put(R.id.txthaveacc, 11);
    viewsWithIds.put(R.id.txtpaidhaveacc, 12);
  }
  @NonNull
  private final android.support.v4.widget.NestedScrollView rootScrollView;
    // Writes the typed contact number back into the view model's request
    private InverseBindingListener contactWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when contactInput's text changes and stores the text through setContactNo, but
            // only when both the presenter and its request are non-null; typing before a presenter
            // exists leaves the model untouched.
            String contactInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(contactInput);
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel
            LoginPresenter signUpViewModel = PaidSignupBinding.this.signUpViewModel;
            // signUpViewModel.request
            UserRegisterActivationRequest signUpViewModelRequest = null;
            // signUpViewModel.request != null
            boolean signUpViewModelRequestJavaLangObjectNull = false;

            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {

                signUpViewModelRequest = signUpViewModel.getRequest();
                signUpViewModelRequestJavaLangObjectNull = (signUpViewModelRequest) != (null);
                if (signUpViewModelRequestJavaLangObjectNull) {

                    signUpViewModelRequest.setContactNo(contactInputandroidTextAttrChanged);
                }
            }
        }
    };
    // Writes the typed confirmation password back into the view model's request
    private InverseBindingListener confPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the confirm-password field into the request through setConfpassword, under
            // the same two null checks as the other watchers.
            String confPasswordInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(confPasswordInput);
            // signUpViewModel
            LoginPresenter signUpViewModel = PaidSignupBinding.this.signUpViewModel;
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel.request
            UserRegisterActivationRequest signUpViewModelRequest = null;
            // signUpViewModel.request != null
            boolean signUpViewModelRequestJavaLangObjectNull = false;

            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {

                signUpViewModelRequest = signUpViewModel.getRequest();
                signUpViewModelRequestJavaLangObjectNull = (signUpViewModelRequest) != (null);
                if (signUpViewModelRequestJavaLangObjectNull) {

                    signUpViewModelRequest.setConfpassword(confPasswordInputandroidTextAttrChanged);
                }
            }
        }
    };
    // Writes the typed user name back into the view model's request
    private InverseBindingListener userNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the user name field through setUserName; a missing presenter or request means
            // the text is dropped.
            String userNameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(userNameInput);
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel.request
            UserRegisterActivationRequest signUpViewModelRequest = null;
            // signUpViewModel.request != null
            boolean signUpViewModelRequestJavaLangObjectNull = false;
            // signUpViewModel
            LoginPresenter signUpViewModel = PaidSignupBinding.this.signUpViewModel;

            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {

                signUpViewModelRequest = signUpViewModel.getRequest();
                signUpViewModelRequestJavaLangObjectNull = (signUpViewModelRequest) != (null);
                if (signUpViewModelRequestJavaLangObjectNull) {

                    signUpViewModelRequest.setUserName(userNameInputandroidTextAttrChanged);
                }
            }
        }
    };
    // Writes the typed password back into the view model's request
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the password field through setPassword, guarded the same way as the other
            // three watchers.
            String passwordInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(passwordInput);
            // signUpViewModel != null
            boolean signUpViewModelJavaLangObjectNull = false;
            // signUpViewModel.request
            UserRegisterActivationRequest signUpViewModelRequest = null;
            // signUpViewModel
            LoginPresenter signUpViewModel = PaidSignupBinding.this.signUpViewModel;
            // signUpViewModel.request != null
            boolean signUpViewModelRequestJavaLangObjectNull = false;

            signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
            if (signUpViewModelJavaLangObjectNull) {

                signUpViewModelRequest = signUpViewModel.getRequest();
                signUpViewModelRequestJavaLangObjectNull = (signUpViewModelRequest) != (null);
                if (signUpViewModelRequestJavaLangObjectNull) {

                    signUpViewModelRequest.setPassword(passwordInputandroidTextAttrChanged);
                }
            }
        }
    };

    // 0x1: request changed, 0x2: view model changed, 0x4: full rebind
  private long dirtyFlags = 0xffffffffffffffffL;

  public PaidSignupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root, the four bound fields, and the eight ids mapped to slots 5 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }
  private PaidSignupBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: 0 for the request and 1 for the presenter, matching updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.EditText) bindings[2]
        , (android.widget.Button) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.support.design.widget.TextInputLayout) bindings[9]
        , (android.support.design.widget.TextInputLayout) bindings[7]
        , (android.support.design.widget.TextInputLayout) bindings[6]
        , (android.support.design.widget.TextInputLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // Tags on the four bound fields and then the root are cleared before setRootTag attaches this
    // binding to the root view.
    this.contactInput.setTag(null);
    this.confPasswordInput.setTag(null);
    this.userNameInput.setTag(null);
    this.passwordInput.setTag(null);
    this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // 0x4 makes the first pass both fill and wire all four fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 passes both the 0x7 text test and the 0x4 watcher test in executeBindings.
            dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any remaining bit means executeBindings has not yet consumed a change.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId mirrors updateRegistration: 0 is the request registered in executeBindings and
    // 1 is the presenter slot. Returning true makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onRequestChanged((UserRegisterActivationRequest) object, fieldId);
      case 1 :
        return onSignUpViewModelChanged((LoginPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onRequestChanged(UserRegisterActivationRequest Request, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (fieldId 0) sets bit 0x1; ids for single properties fall
      // through to false and cause no rebind.
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSignUpViewModelChanged(LoginPresenter SignUpViewModel, int fieldId) {
    switch (fieldId) {
      // The same rule applies for the presenter, with bit 0x2.
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x2L;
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
      // The flags are read and zeroed under the lock, so anything flagged during this pass is kept
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // signUpViewModel
    LoginPresenter signUpViewModel = PaidSignupBinding.this.signUpViewModel;
    // signUpViewModel.request
    UserRegisterActivationRequest signUpViewModelRequest = null;
    // signUpViewModel.request.userName
    java.lang.String signUpViewModelRequestUserName = null;
    // signUpViewModel.request != null
    boolean signUpViewModelRequestJavaLangObjectNull = false;
    // signUpViewModel.request.password
    java.lang.String signUpViewModelRequestPassword = null;
    // signUpViewModel.request.confpassword
    java.lang.String signUpViewModelRequestConfpassword = null;
    // signUpViewModel.request.contactNo
    java.lang.String signUpViewModelRequestContactNo = null;
    // signUpViewModel != null
    boolean signUpViewModelJavaLangObjectNull = false;

    // Any of the three bits leads to rereading the request, because either the presenter or the
    // request it returns may have changed.
    if ((dirtyFlags & 0x7L) != 0) {

    signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
    if (signUpViewModelJavaLangObjectNull) {

        signUpViewModelRequest = signUpViewModel.getRequest();
    }

    // Re-registering slot 0 keeps the observer on whichever request is current; a null request
    // ends observation of the previous one.
    updateRegistration(0, signUpViewModelRequest);

    signUpViewModelRequestJavaLangObjectNull = (signUpViewModelRequest) != (null);
    // Example: with a presenter whose getRequest returns null, all four strings stay null and the
    // four fields are shown empty below.
    if (signUpViewModelRequestJavaLangObjectNull) {

        signUpViewModelRequestUserName = signUpViewModelRequest.getUserName();
        signUpViewModelRequestPassword = signUpViewModelRequest.getPassword();
        signUpViewModelRequestConfpassword = signUpViewModelRequest.getConfpassword();
        signUpViewModelRequestContactNo = signUpViewModelRequest.getContactNo();
    }
    }
    // setText skips the write when a field already holds equal text, so a value a watcher just
    // wrote to the request is not pushed back and does not loop.
    if ((dirtyFlags & 0x7L) != 0) {

        TextViewBindingAdapter.setText(this.contactInput, signUpViewModelRequestContactNo);
        TextViewBindingAdapter.setText(this.confPasswordInput, signUpViewModelRequestConfpassword);
        TextViewBindingAdapter.setText(this.userNameInput, signUpViewModelRequestUserName);
        TextViewBindingAdapter.setText(this.passwordInput, signUpViewModelRequestPassword);
    }
    // Watchers are attached only on a full rebind, for example the first pass after the
    // constructor. They read signUpViewModel on every change, so a later presenter change needs no
    // rewiring.
    if ((dirtyFlags & 0x4L) != 0) {

        // Only the inverse listener is supplied; the three plain callbacks are null.
        TextViewBindingAdapter.setTextWatcher(this.contactInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactWatcher);
        TextViewBindingAdapter.setTextWatcher(this.confPasswordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confPasswordWatcher);
        TextViewBindingAdapter.setTextWatcher(this.userNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, userNameWatcher);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
    }
  }

    /**
     * Every id is reported as unrecognised, so signUpViewModel changes only through the inherited
     * field.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
