/*
 * Keeps the individual sign-up screen's five text fields and the presenter's registration request
 * in step, in both directions. setViewModel stores the presenter, observes it as local field 0,
 * raises dirty bit 0x1 and asks for a rebind. executeBindings then fetches the request, observes
 * it as local field 1 and copies five of its strings into the fields. Text listeners, attached
 * only on a pass that carries bit 0x4, copy each edit back into whatever request the presenter
 * returns at that moment. A change reported by either observed object raises its own bit and leads
 * to another pass along the same path.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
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
import com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest;
import com.dalverix.touchapp.presenter.RegistrationPresenter;

public class IndividualSignupBindingImpl extends IndividualSignupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to slots of the array that mapBindings fills, and each slot must match a
    // cast in the private constructor. Slots 1 to 5, the five bound EditTexts, are not listed
    // here. Slot 18, the organization type field, is reached by id and is outside the text
    // bindings and listeners below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.routfreeregind, 6);
    sViewsWithIds.put(R.id.routBackView, 7);
    sViewsWithIds.put(R.id.backButton, 8);
    sViewsWithIds.put(R.id.freeregtitle, 9);
    sViewsWithIds.put(R.id.txttitle, 10);
    sViewsWithIds.put(R.id.RoutSignupUserDetailInd, 11);
    sViewsWithIds.put(R.id.txtInputLoutIndPfname, 12);
    sViewsWithIds.put(R.id.txtInputLoutIndPlname, 13);
    sViewsWithIds.put(R.id.txtInputLoutIndPemail, 14);
    sViewsWithIds.put(R.id.txtInputLoutIndPcontact, 15);
    sViewsWithIds.put(R.id.txtInputLoutIndPorgName, 16);
    sViewsWithIds.put(R.id.txtInputLoutIndPorgType, 17);
    sViewsWithIds.put(R.id.edtSignUpIndOrgType, 18);
    sViewsWithIds.put(R.id.btnSignupNext, 19);
  }
  // views
  private final NestedScrollView mScrollView;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener organizationNameListener = new android.databinding.InverseBindingListener() {
      // Runs after each edit of the organization name field. The presenter and its request are
      // looked up afresh on every call, so the text lands in the current request. If either is
      // null, the edit is dropped, not kept for later.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.organizationName
          //         is viewModel.request.setOrganizationName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtOrganizationName);
          com.dalverix.touchapp.presenter.RegistrationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getRegistrationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  // If this setter makes the request report field id 0, onChangeRequest raises 0x2
                  // and a pass runs. setText then finds the same text and leaves the field alone,
                  // so the round trip stops there.
                  viewModelRequest.setOrganizationName(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener contactNoListener = new android.databinding.InverseBindingListener() {
      // Same lookup as the organization name listener, writing the contact field's text through
      // setContactNo.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.contactNo
          //         is viewModel.request.setContactNo((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtContactNo);
          com.dalverix.touchapp.presenter.RegistrationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getRegistrationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setContactNo(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener emailAddressListener = new android.databinding.InverseBindingListener() {
      // Same lookup, for the email field through setEmailAddress.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.emailAddress
          //         is viewModel.request.setEmailAddress((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmailAddress);
          com.dalverix.touchapp.presenter.RegistrationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getRegistrationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setEmailAddress(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener firstNameListener = new android.databinding.InverseBindingListener() {
      // Same lookup, for the first name field through setFirstName.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.firstName
          //         is viewModel.request.setFirstName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
          com.dalverix.touchapp.presenter.RegistrationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getRegistrationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setFirstName(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener lastNameListener = new android.databinding.InverseBindingListener() {
      // Same lookup, for the last name field through setLastName.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.lastName
          //         is viewModel.request.setLastName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
          com.dalverix.touchapp.presenter.RegistrationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getRegistrationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setLastName(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };

  /**
   * Bit 0x1 marks the presenter replaced or changed, 0x2 marks the request changed, and 0x4 is set
   * by invalidateAll(). The initial -1 keeps hasPendingBindings() true until the first pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root and fills a 20-slot array, indices 0 to 19, using the id table above
   * and the views' binding tags. The private constructor then casts each slot.
   */
  public IndividualSignupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private IndividualSignupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: field 0 is the presenter and field 1 its request, matching the switch
    // in onFieldChange(int, Object, int). Contact is slot 4 and email slot 3, so those two casts are not in
    // slot order.
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[11]
        , (AppCompatImageView) bindings[8]
        , (Button) bindings[19]
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[5]
        , (EditText) bindings[18]
        , (LinearLayout) bindings[9]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[6]
        , (TextInputLayout) bindings[15]
        , (TextInputLayout) bindings[14]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[13]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[17]
        , (TextView) bindings[10]
        );
    // The five bound fields and the scroll view were found through their binding tags, not the id
    // table, so those tags are cleared once mapping is done.
    this.edtContactNo.setTag(null);
    this.edtEmailAddress.setTag(null);
    this.edtFirstName.setTag(null);
    this.edtLastName.setTag(null);
    this.edtOrganizationName.setTag(null);
    // Slot 0 is the root scroll view, kept here because the base class has no field for it.
    this.mScrollView = (NestedScrollView) bindings[0];
    this.mScrollView.setTag(null);
    // Links root to this binding, so the library can look the binding up again from the view.
    this.setRootTag(root);
    // Comes after every field is set because it schedules the first pass. The listener fields are
    // already built, since instance initializers run before this part of the constructor body.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only invalidateAll() sets 0x4, and only a pass with 0x4 attaches the text listeners. This is what
        // wires typing back into the request on the first pass.
        mDirtyFlags = 0x4L;
    }
    // Only schedules a pass; the flags written above decide what that pass does.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction onward, since the flags start at -1 and invalidateAll leaves 0x4,
      // until executeBindings resets them to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(RegistrationPresenter viewModel) {
    // Moves the field-0 observer to the new presenter before storing it. Passing the same
    // presenter keeps its registration, and null drops it.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      // Ors rather than assigns, so a 0x4 still pending from invalidateAll survives and the first
      // pass still attaches the listeners.
      mDirtyFlags |= 0x1L;
    }
    // Uses id 111, the same id that setVariable routes here, to tell observers of this binding
    // that the variable changed.
    notifyPropertyChanged(111);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 for the presenter and 1 for the
    // request. A true result makes the base class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((RegistrationPresenter) object, fieldId);
      case 1 :
        return onChangeRequest((FreeRegistrationIndividualRequest) object, fieldId);
    }
    // Any other slot is unknown to this binding and causes no rebind.
    return false;
  }
  private boolean onChangeViewModel(RegistrationPresenter viewModel, int fieldId) {
    // Only field id 0 raises 0x1. A report from the presenter under any other id returns false and
    // starts no pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRequest(FreeRegistrationIndividualRequest request, int fieldId) {
    // Reports from the request under nonzero ids are ignored. Only id 0 raises 0x2, and the pass
    // that follows rereads all five strings.
    if (fieldId == 0) {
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
      // Copied and cleared under the lock, so a change arriving during this pass sets fresh bits
      // and schedules its own pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String requestFirstName = null;
    // Read once, so the whole pass works with one presenter even if setViewModel runs meanwhile.
    com.dalverix.touchapp.presenter.RegistrationPresenter viewModel = mViewModel;
    java.lang.String requestLastName = null;
    java.lang.String requestOrganizationName = null;
    java.lang.String requestContactNo = null;
    java.lang.String requestEmailAddress = null;
    com.dalverix.touchapp.model.entity.request.FreeRegistrationIndividualRequest request = null;

    // Example: setViewModel leaves 0x1, and 0x1 & 0x7 is nonzero, so the texts are refreshed. But
    // 0x1 & 0x4 = 0, so the listeners are not attached again. The constructor's invalidateAll() leaves 0x4,
    // which passes both tests.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.request
                request = viewModel.getRegistrationRequest();
            }
            // Runs even with a null request, which drops the observer on the old one. A different
            // request object replaces the registration, so each pass watches only the current
            // request.
            updateRegistration(1, request);

            // Without a request, all five strings stay null, and the setText calls below empty
            // every field.
            if (request != null) {
                // read request.firstName
                requestFirstName = request.getFirstName();
                // read request.lastName
                requestLastName = request.getLastName();
                // read request.organizationName
                requestOrganizationName = request.getOrganizationName();
                // read request.contactNo
                requestContactNo = request.getContactNo();
                // read request.emailAddress
                requestEmailAddress = request.getEmailAddress();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // setText skips a field whose text already matches. This keeps the cursor in place while
        // the user types and ends the echo from the listeners.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtContactNo, requestContactNo);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmailAddress, requestEmailAddress);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, requestFirstName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, requestLastName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtOrganizationName, requestOrganizationName);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached after the texts are set, so the first fill does not write back into the
        // request. Each call replaces the field's earlier watcher, so a later invalidateAll does
        // not stack them.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtContactNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNoListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmailAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtOrganizationName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, organizationNameListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 111 is accepted, and it is routed through setViewModel. Other ids return false
        // and change nothing. A value of another type fails the cast with ClassCastException.
        switch (variableId) {
            case 111:
                setViewModel((RegistrationPresenter) variable);
                return true;
        }
        return false;
    }
}
