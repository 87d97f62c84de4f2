/*
 * Connects the assignment form's inflated views to typed fields. A static table maps each view id
 * to a slot. mapBindings fills a 22-slot array from the view tree, and the private constructor
 * casts each slot and hands it to the base class in parameter order. The layout has no variables
 * and no observed fields. The dirty-flag cycle therefore only records whether a pass is pending:
 * invalidateAll sets the flag, requestRebind schedules a pass, and executeBindings clears the
 * flag.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class AssignmentFormBinding extends AssignmentFormBaseBinding
        {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id values to slot indexes in the bindings array. Slots 0 and 1 are not listed here;
     * they hold rootLayout and toolbar, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.lblTitle, 4);
        sViewsWithIds.put(R.id.lblDot, 5);
        sViewsWithIds.put(R.id.assignmentTitle, 6);
        sViewsWithIds.put(R.id.startDateLayout, 7);
        sViewsWithIds.put(R.id.lblStartDate, 8);
        sViewsWithIds.put(R.id.lblDot3, 9);
        sViewsWithIds.put(R.id.txtAssignDate, 10);
        sViewsWithIds.put(R.id.endDateLayout, 11);
        sViewsWithIds.put(R.id.lblEndDate, 12);
        sViewsWithIds.put(R.id.lblDot4, 13);
        sViewsWithIds.put(R.id.txtDueDate, 14);
        sViewsWithIds.put(R.id.attachFileTitle, 15);
        sViewsWithIds.put(R.id.loutAttachmentView, 16);
        sViewsWithIds.put(R.id.imagelist, 17);
        sViewsWithIds.put(R.id.filelist, 18);
        sViewsWithIds.put(R.id.edtAssignmentSubmitContent, 19);
        sViewsWithIds.put(R.id.btnSaveAssignment, 20);
        sViewsWithIds.put(R.id.btnSubmitAssignment, 21);
    }

    public AssignmentFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size must exceed the largest slot index in use. Here the indexes run 0 to 21,
        // so the size is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AssignmentFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable objects are registered. Each cast must match the
        // view type actually at that slot, or a ClassCastException is thrown while the binding is
        // built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on the two views that were matched by tag rather than by id.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass as soon as it is built.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit this binding uses. Assigning it, rather than OR-ing it in,
                // also drops any other bits set earlier.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids exist, so every change report returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. An invalidateAll arriving during the
            // pass then sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
