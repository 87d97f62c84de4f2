/*
 * Two-way binds eight EditText fields of a create-student form to a CreateStudentRequest.
 * executeBindings copies request values into the fields. Eight InverseBindingListener instances,
 * attached as text watchers on the first full bind, write each edit back into the request.
 * mDirtyFlags holds the pending work: bit 0x1 marks a new request from setStudentRequest, bit 0x2
 * marks a full invalidation, and executeBindings snapshots and clears it under the object lock
 * before it touches any view. Fields pair with request properties as the listeners list them, for
 * example firstNameEdit with strdateofbirth and phoneEdit with the nested aadhar number.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.request.CreateStudentRequest;
import com.dalverix.touchapp.model.entity.student.StudentDetail;

public class CreateStudentBinding extends StudentFormBaseBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expressions to slots 10 to 24 of the bindings
     * array. Slots 0 to 9 hold the root, the toolbar and the eight bound fields, which mapBindings
     * finds by their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createStudentMainLayout, 10);
        sViewsWithIds.put(R.id.divisionSpinner, 11);
        sViewsWithIds.put(R.id.txtInputLoutRollNo, 12);
        sViewsWithIds.put(R.id.txtfirstname, 13);
        sViewsWithIds.put(R.id.txtlastname, 14);
        sViewsWithIds.put(R.id.txtemail, 15);
        sViewsWithIds.put(R.id.txtcontact, 16);
        sViewsWithIds.put(R.id.txtAdharContact, 17);
        sViewsWithIds.put(R.id.txtRegisterNumber, 18);
        sViewsWithIds.put(R.id.l_date_of_birth, 19);
        sViewsWithIds.put(R.id.loutGender, 20);
        sViewsWithIds.put(R.id.radioGender, 21);
        sViewsWithIds.put(R.id.radioMale, 22);
        sViewsWithIds.put(R.id.radioFemale, 23);
        sViewsWithIds.put(R.id.studentNextBtn, 24);
    }

    /**
     * Runs on each text change of firstNameEdit once it is attached, and stores the current text
     * as the request's strdateofbirth. If no request is set yet, the edit is dropped. It is not
     * replayed later, because setStudentRequest leads to executeBindings overwriting the field
     * from the new request.
     */
    private android.databinding.InverseBindingListener firstNameEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.strdateofbirth
            //         is studentRequest.setStrdateofbirth((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameEdit);
            // The field is read into a local once, so the null check and the write use the same
            // object even if setStudentRequest swaps it in between.
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setStrdateofbirth(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes phoneEdit's text into the aadhar number of the request's nested studentDetail. Both
     * the request and its studentDetail must be non-null; otherwise the edit is discarded and
     * nothing is recorded.
     */
    private android.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.studentDetail.aadharNumber
            //         is studentRequest.studentDetail.setAadharNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            StudentDetail studentRequestStudentDetail = null;
            studentRequestStudentDetail = null;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            // studentRequest.studentDetail != null
            boolean studentRequestStudentDetailJavaLangObjectNull = false;

            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                // studentDetail is fetched fresh on every change, so a detail object replaced
                // inside the request is picked up without rebinding.
                studentRequestStudentDetail = studentRequest.getStudentDetail();
                studentRequestStudentDetailJavaLangObjectNull = (studentRequestStudentDetail) != (null);
                if (studentRequestStudentDetailJavaLangObjectNull) {




                    studentRequestStudentDetail.setAadharNumber(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * This listener and the four after it follow the firstNameEdit pattern, each with a single
     * request property. None of them touches studentDetail, so phoneEdit is the only field whose
     * edit can also be lost to a null nested object.
     */
    private android.databinding.InverseBindingListener emailEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.registrationNo
            //         is studentRequest.setRegistrationNo((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setRegistrationNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener addressEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.rollNo
            //         is studentRequest.setRollNo((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setRollNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener cityEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.studentContact
            //         is studentRequest.setStudentContact((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cityEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setStudentContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener zipEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.studentEmail
            //         is studentRequest.setStudentEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(zipEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setStudentEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener stateEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.studentFirstName
            //         is studentRequest.setStudentFirstName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(stateEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setStudentFirstName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener notesEditandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of studentRequest.studentLastName
            //         is studentRequest.setStudentLastName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(notesEdit);
            CreateStudentRequest studentRequest = mStudentRequest;
            // studentRequest != null
            boolean studentRequestJavaLangObjectNull = false;
            studentRequestJavaLangObjectNull = (studentRequest) != (null);
            if (studentRequestJavaLangObjectNull) {


                studentRequest.setStudentLastName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     * The constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks root and fills a 25-slot array with the root, the
     * tagged views and the id-mapped views; the private constructor then takes views out of it by
     * index.
     */
    public CreateStudentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private CreateStudentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order exactly. Passing 0 local
        // fields means no observable is ever registered here.
        super(bindingComponent, root, 0
                , (EditText) bindings[9]
                , (LinearLayout) bindings[10]
                , (Spinner) bindings[11]
                , (EditText) bindings[7]
                , (EditText) bindings[8]
                , (EditText) bindings[2]
                , (EditText) bindings[6]
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[19]
                , (LinearLayout) bindings[20]
                , (RelativeLayout) bindings[0]
                , (RadioButton) bindings[23]
                , (RadioGroup) bindings[21]
                , (RadioButton) bindings[22]
                , (Button) bindings[24]
                , (Toolbar) bindings[1]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[12]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[14]
        );
        // Clears the tags that mapBindings used to find these bound views, since they are already
        // captured in the array.
        this.firstNameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.addressEdit.setTag(null);
        this.cityEdit.setTag(null);
        this.zipEdit.setTag(null);
        this.stateEdit.setTag(null);
        this.notesEdit.setTag(null);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Schedules the first bind, which fills the fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 alone makes executeBindings both reload every field and
            // reattach all watchers, so any pending 0x1 is covered by it.
            mDirtyFlags = 0x2L;
        }
        // Defers the work to the next rebind pass instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains. executeBindings clears all bits at the start of a pass,
            // so this becomes false as soon as a bind begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStudentRequest(CreateStudentRequest StudentRequest) {
        // The field is written outside the lock and the flag inside it. executeBindings reads
        // mStudentRequest only after taking its snapshot, so a request set mid-bind is still
        // applied on the next pass, which bit 0x1 triggers.
        this.mStudentRequest = StudentRequest;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 149 that setVariable dispatches on, so observers of this binding learn
        // that the variable changed.
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for change notifications, so every call
        // returns false and marks nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentRequestStrdateofbirth = null;
        java.lang.String studentRequestStudentDetailAadharNumber = null;
        java.lang.String studentRequestRegistrationNo = null;
        java.lang.String studentRequestStudentContact = null;
        java.lang.String studentRequestStudentFirstName = null;
        java.lang.String studentRequestRollNo = null;
        java.lang.String studentRequestStudentLastName = null;
        java.lang.String studentRequestStudentEmail = null;
        CreateStudentRequest studentRequest = mStudentRequest;
        StudentDetail studentRequestStudentDetail = null;

        // Mask 0x3 covers both a new request and a full invalidation. For example, after the first
        // bind setStudentRequest leaves the flags at 0x1. Since 0x1 & 0x3 is 1, all eight fields
        // reload, but 0x1 & 0x2 is 0, so the watchers are not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null request all eight strings stay null and are passed to setText as
                // null.
                if (studentRequest != null) {
                    // read studentRequest.strdateofbirth
                    studentRequestStrdateofbirth = studentRequest.getStrdateofbirth();
                    // read studentRequest.studentDetail
                    studentRequestStudentDetail = studentRequest.getStudentDetail();
                    // read studentRequest.studentContact
                    studentRequestStudentContact = studentRequest.getStudentContact();
                    // read studentRequest.studentEmail
                    studentRequestStudentEmail = studentRequest.getStudentEmail();
                    // read studentRequest.studentFirstName
                    studentRequestStudentFirstName = studentRequest.getStudentFirstName();
                    // read studentRequest.registrationNo
                    studentRequestRegistrationNo = studentRequest.getRegistrationNo();
                    // read studentRequest.rollNo
                    studentRequestRollNo = studentRequest.getRollNo();
                    // read studentRequest.studentLastName
                    studentRequestStudentLastName = studentRequest.getStudentLastName();
                }


                // Reached even without a request. studentDetail is then null, so the aadhar number
                // stays null.
                if (studentRequestStudentDetail != null) {
                    // read studentRequest.studentDetail.aadharNumber
                    studentRequestStudentDetailAadharNumber = studentRequestStudentDetail.getAadharNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The fields can already carry watchers here, so each setText may run the matching
            // inverse listener and write the same value back into the request.
            TextViewBindingAdapter.setText(this.firstNameEdit, studentRequestStrdateofbirth);
            TextViewBindingAdapter.setText(this.phoneEdit, studentRequestStudentDetailAadharNumber);
            TextViewBindingAdapter.setText(this.emailEdit, studentRequestRegistrationNo);
            TextViewBindingAdapter.setText(this.addressEdit, studentRequestRollNo);
            TextViewBindingAdapter.setText(this.cityEdit, studentRequestStudentContact);
            TextViewBindingAdapter.setText(this.zipEdit, studentRequestStudentEmail);
            TextViewBindingAdapter.setText(this.stateEdit, studentRequestStudentFirstName);
            TextViewBindingAdapter.setText(this.notesEdit, studentRequestStudentLastName);
        }
        // Runs only on a full invalidation, which the constructor's invalidateAll provides, so
        // each field gets its inverse listener from this call. Only the last argument is non-null:
        // before, on and after-change callbacks are all left unset.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstNameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addressEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cityEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, cityEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.zipEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, zipEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.stateEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, stateEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.notesEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, notesEditandroidTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 149 is accepted, and its value is cast to CreateStudentRequest, so an object of
        // another type under that id throws ClassCastException. Any other id returns false,
        // signalling that this layout has no such variable.
        switch (variableId) {
            case 149:
                setStudentRequest((CreateStudentRequest) variable);
                return true;
        }
        return false;
    }
}
