/*
 * Two-way binds a ParentsDetail to nine EditText fields of a parents form. setParentsDetail stores
 * the object, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings then copies nine string properties into the fields and, on an 0x2 pass only,
 * attaches a text watcher to each field. Each watcher is an InverseBindingListener that reads its
 * field's text and writes it into the property that filled that field, so edits flow back into
 * whatever ParentsDetail is current. The dirty word is always touched under the instance lock.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.student.ParentsDetail;

public class ParentsDetailBinding extends ParentsDetailFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 11 to 24 are found by view id. Slots 1 to 10, the toolbar and the nine bound
     * inputs, are absent here, so mapBindings locates them by their binding tags instead; slot 0
     * is the root, giving the 25-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parentsScrollView, 11);
        sViewsWithIds.put(R.id.fatherLayout, 12);
        sViewsWithIds.put(R.id.txtfathername, 13);
        sViewsWithIds.put(R.id.txtfatheremail, 14);
        sViewsWithIds.put(R.id.txtFatherContact, 15);
        sViewsWithIds.put(R.id.motherLayout, 16);
        sViewsWithIds.put(R.id.txtmohtername, 17);
        sViewsWithIds.put(R.id.txtmotheremail, 18);
        sViewsWithIds.put(R.id.txtmothercontact, 19);
        sViewsWithIds.put(R.id.guardianLayout, 20);
        sViewsWithIds.put(R.id.txtguardianname, 21);
        sViewsWithIds.put(R.id.txtguardianemail, 22);
        sViewsWithIds.put(R.id.txtguardiancontact, 23);
        sViewsWithIds.put(R.id.btnsave, 24);
    }


    private ParentsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Which slot feeds which base field is set by ParentsDetailFormBinding's parameter order.
        // Here slot 1 is cast to Toolbar, slots 2 to 10 to EditText, slot 0 (the root) and the
        // section layouts to RelativeLayout, and slots 13 to 23 to TextInputLayout.
        super(bindingComponent, root, 0
            , (Button) bindings[24]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[10]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[16]
            , (ScrollView) bindings[11]
            , (Toolbar) bindings[1]
            , (TextInputLayout) bindings[15]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[23]
            , (TextInputLayout) bindings[22]
            , (TextInputLayout) bindings[21]
            , (TextInputLayout) bindings[17]
            , (TextInputLayout) bindings[19]
            , (TextInputLayout) bindings[18]
            );
        // The binding tags that mapBindings used to find tagged views are cleared. By this point
        // the listener fields and mDirtyFlags below have already been initialised, because field
        // initialisers run right after super returns.
        this.fatherNameInput.setTag(null);
        this.fatherPhoneInput.setTag(null);
        this.fatherEmailInput.setTag(null);
        this.motherNameInput.setTag(null);
        this.motherPhoneInput.setTag(null);
        this.motherEmailInput.setTag(null);
        this.guardianNameInput.setTag(null);
        this.guardianPhoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.guardianSection.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings both fills the nine fields (with null while
        // no ParentsDetail is set) and attaches their watchers.
        invalidateAll();
    }

    public ParentsDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: the constructor leaves 0x2; a later setParentsDetail ORs in 0x1, giving
            // 0x3. Calling invalidateAll then replaces this with 0x2, which loses nothing, because
            // 0x2 also passes the 0x3 text check.
            mDirtyFlags = 0x2L;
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
    public void setParentsDetail(ParentsDetail ParentsDetail) {
        // Stored before the dirty bit is set, so the pass that bit triggers reads the new object,
        // and existing watchers start writing into it without being reattached.
        this.parentsDetail = ParentsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // generated BR field id
        notifyPropertyChanged(114);
        // Schedules a binding pass instead of running one now; several setter calls before it runs
        // collapse into a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during the pass sets fresh bits,
        // which trigger another pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ParentsDetailFatherContact = null;
        java.lang.String ParentsDetailFatherName = null;
        java.lang.String ParentsDetailFatherEmail = null;
        java.lang.String ParentsDetailGuardianName = null;
        java.lang.String ParentsDetailGuardianEmail = null;
        java.lang.String ParentsDetailGuardianContact = null;
        java.lang.String ParentsDetailMotherContact = null;
        java.lang.String ParentsDetailMotherEmail = null;
        java.lang.String ParentsDetailMotherName = null;
        // Read once into a local so that all nine getters are called on the same object even if
        // the field is replaced meanwhile.
        com.dalverix.touchapp.model.entity.student.ParentsDetail parentsDetail = this.parentsDetail;

        // True for bit 0x1 (new ParentsDetail) or 0x2 (invalidateAll); when parentsDetail is null,
        // every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (parentsDetail != null) {
                    // read ParentsDetail.fatherContact
                    ParentsDetailFatherContact = parentsDetail.getFatherContact();
                    // read ParentsDetail.fatherName
                    ParentsDetailFatherName = parentsDetail.getFatherName();
                    // read ParentsDetail.fatherEmail
                    ParentsDetailFatherEmail = parentsDetail.getFatherEmail();
                    // read ParentsDetail.guardianName
                    ParentsDetailGuardianName = parentsDetail.getGuardianName();
                    // read ParentsDetail.guardianEmail
                    ParentsDetailGuardianEmail = parentsDetail.getGuardianEmail();
                    // read ParentsDetail.guardianContact
                    ParentsDetailGuardianContact = parentsDetail.getGuardianContact();
                    // read ParentsDetail.motherContact
                    ParentsDetailMotherContact = parentsDetail.getMotherContact();
                    // read ParentsDetail.motherEmail
                    ParentsDetailMotherEmail = parentsDetail.getMotherEmail();
                    // read ParentsDetail.motherName
                    ParentsDetailMotherName = parentsDetail.getMotherName();
                }
        }
        // Each input receives exactly one property string, and the watcher attached to that input
        // below writes back to that same property, so a read and a write-back always concern one
        // property.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.fatherNameInput, ParentsDetailFatherContact);
            TextViewBindingAdapter.setText(this.fatherPhoneInput, ParentsDetailFatherEmail);
            TextViewBindingAdapter.setText(this.fatherEmailInput, ParentsDetailFatherName);
            TextViewBindingAdapter.setText(this.motherNameInput, ParentsDetailGuardianContact);
            TextViewBindingAdapter.setText(this.motherPhoneInput, ParentsDetailGuardianEmail);
            TextViewBindingAdapter.setText(this.motherEmailInput, ParentsDetailGuardianName);
            TextViewBindingAdapter.setText(this.guardianNameInput, ParentsDetailMotherContact);
            TextViewBindingAdapter.setText(this.guardianPhoneInput, ParentsDetailMotherEmail);
            TextViewBindingAdapter.setText(this.addressInput, ParentsDetailMotherName);
        }
        // Only the invalidateAll bit attaches watchers; a plain setParentsDetail pass (0x1) reuses
        // the ones already attached. On the first pass, setText above runs before any watcher
        // exists, so the initial fill is not echoed back into the object.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.fatherNameInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    fatherContactAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fatherPhoneInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    fatherEmailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fatherEmailInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    fatherNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.motherNameInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    guardianContactAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.motherPhoneInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    guardianEmailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.motherEmailInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    guardianNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.guardianNameInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    motherContactAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.guardianPhoneInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    motherEmailAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged)null,
                    (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null,
                    motherNameAttrChanged);
        }
    }
    /**
     * Runs after each text change in its input: it takes the current text and stores it with
     * setFatherContact on the ParentsDetail held at that moment, not the one held when the watcher
     * was attached.
     */
    private InverseBindingListener fatherContactAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.fatherContact
            //         is parentsDetail.setFatherContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fatherNameInput);
            // Copied once so the null test and the setter call use the same reference.
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            // With no ParentsDetail set, the edited text is dropped and the field simply keeps
            // what the user typed.
            if (parentsDetailJavaLangObjectNull) {


                detail.setFatherContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as above: the input's current text goes to setFatherEmail, and nothing is
     * written while no ParentsDetail is set.
     */
    private InverseBindingListener fatherEmailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.fatherEmail
            //         is parentsDetail.setFatherEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fatherPhoneInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setFatherEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setFatherName, skipping the write when no ParentsDetail is set.
     */
    private InverseBindingListener fatherNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.fatherName
            //         is parentsDetail.setFatherName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fatherEmailInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setFatherName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setGuardianContact, skipping the write when no ParentsDetail is
     * set.
     */
    private InverseBindingListener guardianContactAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.guardianContact
            //         is parentsDetail.setGuardianContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(motherNameInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setGuardianContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setGuardianEmail, skipping the write when no ParentsDetail is
     * set.
     */
    private InverseBindingListener guardianEmailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.guardianEmail
            //         is parentsDetail.setGuardianEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(motherPhoneInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setGuardianEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setGuardianName, skipping the write when no ParentsDetail is set.
     */
    private InverseBindingListener guardianNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.guardianName
            //         is parentsDetail.setGuardianName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(motherEmailInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setGuardianName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setMotherContact, skipping the write when no ParentsDetail is
     * set.
     */
    private InverseBindingListener motherContactAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.motherContact
            //         is parentsDetail.setMotherContact((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(guardianNameInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setMotherContact(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setMotherEmail, skipping the write when no ParentsDetail is set.
     */
    private InverseBindingListener motherEmailAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.motherEmail
            //         is parentsDetail.setMotherEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(guardianPhoneInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setMotherEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes its input's text to setMotherName, skipping the write when no ParentsDetail is set.
     */
    private InverseBindingListener motherNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of parentsDetail.motherName
            //         is parentsDetail.setMotherName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            ParentsDetail detail = parentsDetail;
            // parentsDetail != null
            boolean parentsDetailJavaLangObjectNull = false;


            // parentsDetail != null
            parentsDetailJavaLangObjectNull = (detail) != (null);
            if (parentsDetailJavaLangObjectNull) {


                detail.setMotherName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 114 is the only one accepted; the value must be a ParentsDetail or null, since any
        // other type throws ClassCastException at the cast.
        switch (variableId) {
            case 114:
                setParentsDetail((ParentsDetail) variable);
                return true;
        }
        return false;
    }
}
