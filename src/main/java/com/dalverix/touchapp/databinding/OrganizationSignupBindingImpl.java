/*
 * Ties the four name and contact fields of the organization sign-up screen to the
 * CreateOrganizationRequest held by an OrganizationPresenter, in both directions. setViewModel
 * observes the presenter as local field 0, raises bit 0x1 and asks for a rebind. executeBindings
 * then fetches the request, observes it as local field 1 and writes its strings into the fields.
 * Edits flow back through four text listeners, which are attached only on a pass that carries bit
 * 0x4 and look the request up again on every change.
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
import com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest;
import com.dalverix.touchapp.presenter.OrganizationPresenter;

public class OrganizationSignupBindingImpl extends OrganizationSignupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 5 to 14 are found by id, while slot 0 and slots 1 to 4, the bound EditTexts, are found
    // by their binding tags. Every slot must match a cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parentView, 5);
    sViewsWithIds.put(R.id.backButton, 6);
    sViewsWithIds.put(R.id.freeregtitle, 7);
    sViewsWithIds.put(R.id.txttitle, 8);
    sViewsWithIds.put(R.id.RoutSignupUserDetail, 9);
    sViewsWithIds.put(R.id.txtInputLoutAdminFname, 10);
    sViewsWithIds.put(R.id.txtInputLoutAdminLname, 11);
    sViewsWithIds.put(R.id.txtInputLoutAdminEmail, 12);
    sViewsWithIds.put(R.id.txtInputLoutAdminContact, 13);
    sViewsWithIds.put(R.id.btnNext, 14);
  }
  // views
  private final NestedScrollView mScrollView;
  // Inverse Binding Event Handlers
  private android.databinding.InverseBindingListener firstNameListener = new android.databinding.InverseBindingListener() {
      // Called after each edit of the first name field. The request is fetched through the
      // presenter on every call, so edits follow a replaced request. With no presenter or no
      // request, the text is discarded.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.firstName
          //         is viewModel.request.setFirstName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
          com.dalverix.touchapp.presenter.OrganizationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getOrganizationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  // If the setter reports field id 0, onChangeRequest raises 0x2 and a pass
                  // rewrites the fields. setText finds the text unchanged and skips it, so nothing
                  // loops.
                  viewModelRequest.setFirstName(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener lastNameListener = new android.databinding.InverseBindingListener() {
      // Same path as the first name listener, ending in setLastName.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.lastName
          //         is viewModel.request.setLastName((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
          com.dalverix.touchapp.presenter.OrganizationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getOrganizationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setLastName(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener contactNoListener = new android.databinding.InverseBindingListener() {
      // Same path, for the contact field through setContactNo.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.contactNo
          //         is viewModel.request.setContactNo((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtContactNo);
          com.dalverix.touchapp.presenter.OrganizationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getOrganizationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setContactNo(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  private android.databinding.InverseBindingListener emailAddressListener = new android.databinding.InverseBindingListener() {
      // Same path, for the email field through setEmailAddress.
      @Override
      public void onChange() {
          // Inverse of viewModel.request.emailAddress
          //         is viewModel.request.setEmailAddress((java.lang.String) callbackArg_0)
          java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmailAddress);
          com.dalverix.touchapp.presenter.OrganizationPresenter viewModel = mViewModel;
          boolean viewModelJavaLangObjectNull = false;
          com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest viewModelRequest = null;
          boolean viewModelRequestJavaLangObjectNull = false;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {


              viewModelRequest = viewModel.getOrganizationRequest();

              viewModelRequestJavaLangObjectNull = (viewModelRequest) != (null);
              if (viewModelRequestJavaLangObjectNull) {




                  viewModelRequest.setEmailAddress(((java.lang.String) (callbackArg_0)));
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
   * mapBindings fills 15 slots, indices 0 to 14, from the id table and the views' tags, before the
   * private constructor casts them.
   */
  public OrganizationSignupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  /**
   * As in the base constructor, argument order decides the field. Contact is slot 4 and email is
   * slot 3, so those two casts are not in slot order.
   */
  private OrganizationSignupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (RelativeLayout) bindings[9]
        , (AppCompatImageView) bindings[6]
        , (Button) bindings[14]
        , (EditText) bindings[1]
        , (EditText) bindings[2]
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[5]
        , (TextInputLayout) bindings[13]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[11]
        , (TextView) bindings[8]
        );
    // The four bound fields and the scroll view carried binding tags used during mapping. Those
    // tags are cleared now that each view has a field.
    this.edtFirstName.setTag(null);
    this.edtLastName.setTag(null);
    this.edtContactNo.setTag(null);
    this.edtEmailAddress.setTag(null);
    // Slot 0, the root scroll view, has no field in the base class and is kept here.
    this.mScrollView = (NestedScrollView) bindings[0];
    this.mScrollView.setTag(null);
    this.setRootTag(root);
    // Last step because it schedules the first pass with bit 0x4, which needs every view field
    // above already set.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only invalidateAll() sets 0x4, and only a pass with 0x4 attaches the four text listeners.
        mDirtyFlags = 0x4L;
    }
    // Schedules the pass; it does not run it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero from construction until executeBindings zeroes the flags under the same lock.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(OrganizationPresenter viewModel) {
    // Re-points the field-0 observer at the new presenter before it is stored. Null simply removes
    // the observer.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      // Ored in, so a 0x4 still waiting from the constructor's invalidateAll is kept and the
      // listeners still get attached.
      mDirtyFlags |= 0x1L;
    }
    // Notifies with id 64, the id that setVariable sends here.
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow updateRegistration: 0 is the presenter and 1 is the request. True tells the
    // base class to schedule a rebind, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((OrganizationPresenter) object, fieldId);
      case 1 :
        return onChangeRequest((CreateOrganizationRequest) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(OrganizationPresenter viewModel, int fieldId) {
    // Only field id 0 marks the presenter dirty. Other ids return false and start no pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRequest(CreateOrganizationRequest request, int fieldId) {
    // Only id 0 from the request raises 0x2. Property-level reports under other ids refresh
    // nothing.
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
      // Taken and reset in one locked step, so bits set during the pass start a new one instead of
      // being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String requestContactNo = null;
    java.lang.String requestEmailAddress = null;
    java.lang.String requestFirstName = null;
    java.lang.String requestLastName = null;
    // One read of the presenter serves the whole pass.
    com.dalverix.touchapp.presenter.OrganizationPresenter viewModel = mViewModel;
    com.dalverix.touchapp.model.entity.request.CreateOrganizationRequest request = null;

    // Example: setViewModel leaves 0x1, so the texts refresh but 0x1 & 0x4 = 0 keeps the listeners
    // from being attached again. The constructor's invalidateAll() leaves 0x4, which runs both blocks.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.request
                request = viewModel.getOrganizationRequest();
            }
            // Called even when request is null, which unhooks the previously observed request. A
            // new request object replaces the old registration.
            updateRegistration(1, request);

            // No request leaves all four strings null, so the fields are emptied below.
            if (request != null) {
                // read request.contactNo
                requestContactNo = request.getContactNo();
                // read request.emailAddress
                requestEmailAddress = request.getEmailAddress();
                // read request.lastName
                requestLastName = request.getLastName();
                // read request.firstName
                requestFirstName = request.getFirstName();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // setText leaves a field alone when its text already equals the value, so typing is not
        // disturbed by the pass that follows an edit.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, requestFirstName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, requestLastName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtContactNo, requestContactNo);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmailAddress, requestEmailAddress);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached after the texts are filled, so the first fill is not written back. Each call
        // swaps out the field's previous watcher, so repeated invalidateAll calls keep one watcher
        // per field.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtContactNo, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNoListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmailAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 64 is handled, via setViewModel, and other ids return false. A value of the
        // wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 64:
                setViewModel((OrganizationPresenter) variable);
                return true;
        }
        return false;
    }
}
