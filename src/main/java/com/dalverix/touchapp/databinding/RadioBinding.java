/*
 * Holds an organization radio group and its two radio buttons, found by id in slots 1 to 3, with
 * the root LinearLayout at slot 0. It binds no data. setOrganizationRadioHandler just stores a
 * SignupIndividualFragment, without raising a flag or requesting a rebind, and executeBindings
 * only clears the dirty bits. Any handling of the radio selection is left to code that uses the
 * public view fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.SignupIndividualFragment;

public class RadioBinding extends RadioBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.organizationRadioGroup, 1);
        sViewsWithIds.put(R.id.academicRadio, 2);
        sViewsWithIds.put(R.id.nonAcademicRadio, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public RadioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            );
        // The root LinearLayout is not a base field, so it is kept here, and its tag is cleared
        // after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is set, but nothing in executeBindings reads it; it only makes
            // hasPendingBindings return true until the next pass.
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
    public void setOrganizationRadioHandler(SignupIndividualFragment OrganizationRadioHandler) {
        this.organizationRadioHandler = OrganizationRadioHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
