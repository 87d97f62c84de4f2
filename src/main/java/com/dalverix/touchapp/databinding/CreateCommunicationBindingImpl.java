/*
 * Keeps the subject and description boxes of the create-communication screen in sync with the
 * CreateCommunicationRequest held by the presenter, in both directions. After the constructor
 * finds the views, invalidateAll sets dirty bit 2 so the first executeBindings pass fills both
 * boxes and attaches one text watcher to each. Later, a new presenter or a whole-object change
 * from it sets bit 1, which refills both boxes together. Typing in either box fires its own
 * inverse listener, which writes that box's text into the matching request field. mDirtyFlags
 * carries pending work between the setters, the change callbacks and executeBindings, and is
 * accessed under the object's lock.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.CreateCommunicationRequest;

public class CreateCommunicationBindingImpl extends CreateCommunicationBinding {

    /**
     * No included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 21; slots 0 to 3 (root, toolbar, subjectEdit, descriptionEdit)
     * are found by binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.relativeLayout2, 4);
        sViewsWithIds.put(R.id.txtinputloutsubject, 5);
        sViewsWithIds.put(R.id.txtinputloutdescription, 6);
        sViewsWithIds.put(R.id.rgCommunication, 7);
        sViewsWithIds.put(R.id.rbStudent, 8);
        sViewsWithIds.put(R.id.rbSchoolAdmin, 9);
        sViewsWithIds.put(R.id.loutSelStud, 10);
        sViewsWithIds.put(R.id.txtTitleName, 11);
        sViewsWithIds.put(R.id.txtColun1, 12);
        sViewsWithIds.put(R.id.txtStudentName, 13);
        sViewsWithIds.put(R.id.imgEditStudent, 14);
        sViewsWithIds.put(R.id.loutSendTo, 15);
        sViewsWithIds.put(R.id.txtSendTo, 16);
        sViewsWithIds.put(R.id.txtColun2, 17);
        sViewsWithIds.put(R.id.sendTolayout, 18);
        sViewsWithIds.put(R.id.chkStudent, 19);
        sViewsWithIds.put(R.id.chkParent, 20);
        sViewsWithIds.put(R.id.btnSend, 21);
    }

    // views
    private final RelativeLayout mRootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionTextWatcher = new InverseBindingListener() {
        // Runs after descriptionEdit's text changes and copies it into the request's communication
        // description; the text is dropped if the presenter or its request is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.CreateRequest.CommunicationDescription
            //         is viewModel.CreateRequest.setCommunicationDescription((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalverix.touchapp.presenter.CommunicationPresenter2 viewModel = mViewModel;
            // viewModel.CreateRequest != null
            boolean viewModelCreateRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                CreateCommunicationRequest viewModelCreateRequest = viewModel.getCreateRequest();

                viewModelCreateRequestJavaLangObjectNull = (viewModelCreateRequest) != (null);
                if (viewModelCreateRequestJavaLangObjectNull) {
                    viewModelCreateRequest.setCommunicationDescription(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener subjectTextWatcher = new InverseBindingListener() {
        // Follows the same path as the description listener but reads subjectEdit and writes the
        // communication subject; each box has its own listener, so an edit touches only its own
        // field.
        @Override
        public void onChange() {
            // Inverse of viewModel.CreateRequest.CommunicationSubject
            //         is viewModel.CreateRequest.setCommunicationSubject((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(subjectEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalverix.touchapp.presenter.CommunicationPresenter2 viewModel = mViewModel;
            // viewModel.CreateRequest != null
            boolean viewModelCreateRequestJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                CreateCommunicationRequest viewModelCreateRequest = viewModel.getCreateRequest();

                viewModelCreateRequestJavaLangObjectNull = (viewModelCreateRequest) != (null);
                if (viewModelCreateRequestJavaLangObjectNull) {
                    viewModelCreateRequest.setCommunicationSubject(callbackArg_0);
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public CreateCommunicationBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings fills 22 slots because 21 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CreateCommunicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // localFieldCount 1 covers the presenter only. Slots map by position: slot 3 becomes
        // descriptionEdit and slot 2 subjectEdit, slot 4 (relativeLayout2) becomes the base
        // rootLayout, slot 6 becomes descriptionLayout and slot 5 subjectLayout.
        super(bindingComponent, root, 1, (Button)bindings[21], (CheckBox)bindings[20], (CheckBox)bindings[19], (EditText)bindings[3], (EditText)bindings[2], (ImageView)bindings[14], (RelativeLayout)bindings[10], (LinearLayout)bindings[15], (RadioButton)bindings[9], (RadioButton)bindings[8], (RelativeLayout)bindings[4], (RadioGroup)bindings[7], (LinearLayout)bindings[18], (Toolbar)bindings[1], (TextView)bindings[12], (TextView)bindings[17], (TextView)bindings[16], (TextView)bindings[13], (TextView)bindings[11], (TextInputLayout)bindings[6], (TextInputLayout)bindings[5]);
        this.descriptionEdit.setTag(null);
        this.subjectEdit.setTag(null);
        // The real root, slot 0, has no base field, so it is held in this private field so its tag
        // can be cleared.
        this.mRootLayout = ((RelativeLayout)bindings[0]);
        this.mRootLayout.setTag(null);
        this.toolbar.setTag(null);

        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Bit 2 set here makes the first pass fill both boxes and attach both watchers.
        invalidateAll();
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assignment drops any pending bit 1, but 2 & 3 and 2 & 2 are both nonzero, so the
            // full pass still runs.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
            {
                return true;
            }

            return false;
        }
    }

    @Override
    public void setViewModel(com.dalverix.touchapp.presenter.CommunicationPresenter2 ViewModel)
    {
        // Observes the new presenter as local field 0 before storing it, so its notifications
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;

        synchronized (this)
        {
            // OR keeps a pending bit 2; bit 1 alone refills the text without attaching the
            // watchers again.
            this.mDirtyFlags |= 1L;
        }

        // 40 is the id that setVariable maps to this setter.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId)
    {
        Object localFieldId = object;

        // Local field 0, the presenter, is the only observed field; any other index returns false.
        switch (index)
        {
            case 0:
                return this.onChangeViewModel((com.dalverix.touchapp.presenter.CommunicationPresenter2)localFieldId, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModel(com.dalverix.touchapp.presenter.CommunicationPresenter2 ViewModel, int fieldId)
    {
        // Only field id 0 dirties the binding; a notification carrying any other id returns false
        // and does not refresh either box.
        switch (fieldId)
        {
            case 0:
                synchronized (this)
                {
                    this.mDirtyFlags |= 1L;
                }

                return true;
        }

        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this)
        {
            // Snapshot and reset under the lock, so bits set while views are being updated
            // schedule a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // variables
        com.dalverix.touchapp.presenter.CommunicationPresenter2 viewModel = this.mViewModel;

        String viewModelCreateRequestCommunicationSubject = null;
        CreateCommunicationRequest viewModelCreateRequest = null;
        String viewModelCreateRequestCommunicationDescription = null;

        // Bit 1 or 2 rereads both values at once: flags 1 gives 1 & 3 = 1, so the subject and the
        // description are both fetched even if only one of them changed.
        if ((dirtyFlags & 3L) != 0)
        {

            if (viewModel != null)
            {
                viewModelCreateRequest = viewModel.getCreateRequest();
            }

            // If the presenter or its request is null, both strings stay null and both boxes are
            // set to null text.
            if (viewModelCreateRequest != null)
            {
                viewModelCreateRequestCommunicationSubject = viewModelCreateRequest.getCommunicationSubject();
                viewModelCreateRequestCommunicationDescription = viewModelCreateRequest.getCommunicationDescription();
            }
        }

        if ((dirtyFlags & 3L) != 0)
        {
            TextViewBindingAdapter.setText(descriptionEdit, viewModelCreateRequestCommunicationDescription);
            TextViewBindingAdapter.setText(subjectEdit, viewModelCreateRequestCommunicationSubject);
        }

        // Watchers are attached only when bit 2 is set; with flags 1, 1 & 2 = 0, so the watchers
        // from the first pass remain.
        if ((dirtyFlags & 2L) != 0)
        {

            TextViewBindingAdapter.setTextWatcher(descriptionEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionTextWatcher);
            TextViewBindingAdapter.setTextWatcher(subjectEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subjectTextWatcher);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 40, the presenter, is known; any other id returns false.
        switch (variableId) {
            case 40:
                setViewModel((com.dalverix.touchapp.presenter.CommunicationPresenter2) variable);
                return true;
        }
        return false;
    }
}
