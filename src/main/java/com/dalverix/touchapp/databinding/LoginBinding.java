/*
 * Binds the login screen's email and password fields both ways to the LoginRequest held by a
 * UserAuthPresenter. Setting the presenter, directly or through setVariable with id 166, registers
 * it in observable slot 1 and flags a rebind. executeBindings then reads its login request,
 * registers that in slot 0, pushes userName and password into the fields and, on a full rebind,
 * attaches the two watchers. As the user types, each watcher copies the field text back into the
 * request. dirtyFlags, guarded by the object lock, records which kinds of change are still
 * pending.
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
import com.dalverix.touchapp.model.entity.request.LoginRequest;
import com.dalverix.touchapp.presenter.UserAuthPresenter;

public class LoginBinding extends AbstractLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Slots 0 to 2 are not listed here: the constructor reads the root from slot 0 and the email
    // and password fields from slots 1 and 2, so the listed ids start at 3.
    viewsWithIds.put(R.id.parentView, 3);
    viewsWithIds.put(R.id.txtInputLoutEmail, 4);
    viewsWithIds.put(R.id.txtInputLoutPwd, 5);
    viewsWithIds.put(R.id.btnLogin, 6);
    viewsWithIds.put(R.id.txtforgot_password, 7);
    viewsWithIds.put(R.id.txtnotyet, 8);
    viewsWithIds.put(R.id.txtSignUp, 9);
  }
  @NonNull
  private final android.support.v4.widget.NestedScrollView rootScrollView;
    // Writes the typed e-mail back into the view model's login request
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the email field's text changes: it reads the text as a String and stores
            // it as userName only if both the presenter and its login request are non-null;
            // otherwise the typed text is not kept anywhere.
            String userNameinputEmailandroidTextAttrChanged = TextViewBindingAdapter.getTextString(emailInput);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            UserAuthPresenter loginViewModel = LoginBinding.this.loginViewModel;
            // loginViewModel.loginRequest
            LoginRequest loginViewModelLoginRequest = null;
            // loginViewModel.loginRequest != null
            boolean loginViewModelLoginRequestJavaLangObjectNull = false;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelLoginRequest = loginViewModel.getLoginRequest();
                loginViewModelLoginRequestJavaLangObjectNull = (loginViewModelLoginRequest) != (null);
                if (loginViewModelLoginRequestJavaLangObjectNull) {

                    loginViewModelLoginRequest.setUserName(userNameinputEmailandroidTextAttrChanged);
                }
            }
        }
    };
    // Writes the typed password back into the view model's login request
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the email watcher, but the password field's text goes to setPassword;
            // with a null presenter or request, nothing is stored.
            String passwordInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(passwordInput);
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.loginRequest
            LoginRequest loginViewModelLoginRequest = null;
            // loginViewModel
            UserAuthPresenter loginViewModel = LoginBinding.this.loginViewModel;
            // loginViewModel.loginRequest != null
            boolean loginViewModelLoginRequestJavaLangObjectNull = false;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {

                loginViewModelLoginRequest = loginViewModel.getLoginRequest();
                loginViewModelLoginRequestJavaLangObjectNull = (loginViewModelLoginRequest) != (null);
                if (loginViewModelLoginRequestJavaLangObjectNull) {

                    loginViewModelLoginRequest.setPassword(passwordInputandroidTextAttrChanged);
                }
            }
        }
    };

    // 0x1: login request changed, 0x2: view model changed, 0x4: full rebind
  private long dirtyFlags = 0xffffffffffffffffL;

  public LoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root, the two bound fields, and the seven ids mapped to slots 3 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: 0 for the login request and 1 for the presenter, matching the ids used
    // in updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (android.support.design.widget.TextInputLayout) bindings[4]
        , (android.support.design.widget.TextInputLayout) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Tags on the two bound fields and the root are cleared before setRootTag attaches this
    // binding to the root view.
    this.emailInput.setTag(null);
    this.rootScrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.passwordInput.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x4, so the first pass both fills the fields and attaches the watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 passes both the 0x7 test that sets text and the 0x4 test that installs the
            // watchers.
            dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including one added by onFieldChange or setLoginViewModel, means
    // executeBindings still has to run.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLoginViewModel(@Nullable UserAuthPresenter loginViewModel) {
    // Moves observable slot 1 from the old presenter to the new one, so changes to the old one
    // stop reaching this binding; passing null just drops the registration.
    updateRegistration(1, loginViewModel);
    this.loginViewModel = loginViewModel;
    synchronized(this) {
            // Example: on a clean binding this leaves 0x2; 0x2 & 0x7 is nonzero, so the request is
            // reread and the text reset, but 0x2 & 0x4 is 0, so the watchers are not attached
            // again.
            dirtyFlags |= 0x2L;
    }
    // 166 is the same id setVariable accepts; notifying it lets listeners on this binding see that
    // the presenter changed.
    notifyPropertyChanged(166);
    // requestRebind schedules executeBindings for later rather than running it at once.
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration slots: 0 is the LoginRequest and 1 is the
        // presenter. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onLoginRequestChanged((LoginRequest) object, fieldId);
            case 1 :
                return onLoginViewModelChanged((UserAuthPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onLoginRequestChanged(LoginRequest LoginRequest, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1; a change reported for a
        // single property returns false and leaves the fields as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoginViewModelChanged(UserAuthPresenter LoginViewModel, int fieldId) {
        // As above, but a whole-object change on the presenter sets bit 0x2.
        switch (fieldId) {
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
      // The flags are taken and cleared under the lock, so a change flagged while this pass runs
      // starts a fresh pending set instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        // loginViewModel
        UserAuthPresenter loginViewModel = LoginBinding.this.loginViewModel;
        // loginViewModel.loginRequest
        LoginRequest loginViewModelLoginRequest = null;
        // loginViewModel.loginRequest.password
        java.lang.String loginViewModelLoginRequestPassword = null;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel.loginRequest != null
        boolean loginViewModelLoginRequestJavaLangObjectNull = false;
        // loginViewModel.loginRequest.userName
        java.lang.String loginViewModelLoginRequestUserName = null;

        // Any of the three bits means the presenter or its request may differ from the last pass,
        // so the request is read again.
        if ((dirtyFlags & 0x7L) != 0) {

        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {

            loginViewModelLoginRequest = loginViewModel.getLoginRequest();
        }

        // Re-registering slot 0 on each pass keeps the observer on the current request; if the
        // request is now null, the old one is no longer observed.
        updateRegistration(0, loginViewModelLoginRequest);

        loginViewModelLoginRequestJavaLangObjectNull = (loginViewModelLoginRequest) != (null);
        // With no presenter or no request, both strings stay null and the fields below are shown
        // empty.
        if (loginViewModelLoginRequestJavaLangObjectNull) {

            loginViewModelLoginRequestPassword = loginViewModelLoginRequest.getPassword();
            loginViewModelLoginRequestUserName = loginViewModelLoginRequest.getUserName();
        }
        }
        // TextViewBindingAdapter.setText skips the write when the field already holds equal text,
        // so text that a watcher just copied into the request does not get pushed back and loop.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, loginViewModelLoginRequestUserName);
            TextViewBindingAdapter.setText(this.passwordInput, loginViewModelLoginRequestPassword);
        }
        // Watchers are attached only on a full rebind. A presenter swap leaves the existing ones
        // in place, which still works because they read the presenter field on every change.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is supplied; the three plain callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The cast throws if the value for id 166 is not a UserAuthPresenter.
            case 166:
                setLoginViewModel((UserAuthPresenter) variable);
                return true;
        }
        return false;
    }
}
