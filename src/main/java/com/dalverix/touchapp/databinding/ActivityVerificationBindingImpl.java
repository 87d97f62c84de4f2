/*
 * Two-way binds the verification code field to the activation request held by a
 * UserAccountPresenter. Going out, executeBindings reads the presenter's activation request,
 * observes it, and writes its activation code into the field. Coming back, a text watcher
 * installed on a full bind sends each edit through activationCodeListener into the same request.
 * Dirty bits record what changed: 0x1 the presenter, 0x2 the request and 0x4 a full rebind. Any of
 * them refreshes the text.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.UserRegisterActivationRequest;
import com.dalverix.touchapp.presenter.UserAccountPresenter;

public class ActivityVerificationBindingImpl extends ActivityVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routverification, 2);
        sViewsWithIds.put(R.id.txtinputcode, 3);
        sViewsWithIds.put(R.id.btnverify, 4);
        sViewsWithIds.put(R.id.txtnocode, 5);
        sViewsWithIds.put(R.id.txtCreateFreeAccount, 6);
        sViewsWithIds.put(R.id.routlogin_signup, 7);
        sViewsWithIds.put(R.id.txthaveacc, 8);
        sViewsWithIds.put(R.id.txtlogin, 9);
    }
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * Starts as all ones until the constructor's invalidateAll sets exactly 0x4, the bit that
     * installs the text watcher.
     */
    private long mDirtyFlags = -1L;
    // writes the typed code back into the view model's activation request
    private InverseBindingListener activationCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text on each change. If the presenter or its activation
            // request is null, the text stays only in the view and is not stored anywhere.
            String activationcodeObj = TextViewBindingAdapter.getTextString(codeEditText);

            UserAccountPresenter viewModel = mViewModel;
            UserRegisterActivationRequest activationRequest = null;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                activationRequest = viewModel.getActivationRequest();

                boolean activationRequestJavaLangObjectNull = false;

                activationRequestJavaLangObjectNull = (activationRequest) != (null);
                if (activationRequestJavaLangObjectNull) {




                    // Writes into the very request object that executeBindings reads, so a later
                    // bind reads the typed code back and the field keeps its text.
                    activationRequest.setActivationCode((activationcodeObj));
                }
            }
        }
    };


    public ActivityVerificationBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: slot 0 (the scroll view) and slot 1 (the code field) are found by binding
        // tags, and slots 2 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the presenter and slot 1 observes the activation
        // request.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.codeEditText.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(@android.support.annotation.Nullable UserAccountPresenter ViewModel) {
        // Moves slot 0's observation to the new presenter, so a change it reports lands in
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UserAccountPresenter) object, fieldId);
            // Request changes arrive through slot 1, which executeBindings registers, and set bit
            // 0x2.
            case 1 :
                return onChangeRequest((UserRegisterActivationRequest) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UserAccountPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequest(UserRegisterActivationRequest Request, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserAccountPresenter viewModel = mViewModel;
        UserRegisterActivationRequest request = null;
        java.lang.String androidDatabindingInverseRefGetRequestActivationCode = null;

        // Example: setting a presenter whose request holds "1234" sets bit 0x1, so the request is
        // read, registered in slot 1 and "1234" is shown. If that request later reports a change,
        // bit 0x2 runs the same path again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.request
                    request = viewModel.getActivationRequest();
                }

                // Registered on every pass so slot 1 follows whichever request the presenter now
                // returns; a null request drops observation of the old one.
                updateRegistration(1, request);


                if (request != null) {
                    // read request.activationCode
                    androidDatabindingInverseRefGetRequestActivationCode = request.getActivationCode();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so rebinding after an edit does not rewrite it.
            TextViewBindingAdapter.setText(this.codeEditText, androidDatabindingInverseRefGetRequestActivationCode);
        }
        // Bit 0x4 is set only by invalidateAll, so the watcher is installed on the first bind and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is passed, so each text change calls
            // activationCodeListener and nothing else.
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, activationCodeListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 38 is the view model's binding id, shared with notifyPropertyChanged in
            // setViewModel; any other id returns false.
            case 38:
                setViewModel((UserAccountPresenter) variable);
                return true;
        }
        return false;
    }
}
