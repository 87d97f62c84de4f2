/*
 * Binds a fees layout that has no data variables. mapBindings places the inflated views in an
 * array by position, and the private constructor casts each slot for AbstractFeesBinding. The
 * static table links view ids to slots 2 to 13. Slots 0 and 1, the root layout and toolbar, are
 * found through their view tags instead. The dirty flag follows the usual invalidateAll,
 * hasPendingBindings and executeBindings cycle.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class FeesBinding extends AbstractFeesBinding {


    /**
     * No included layouts, so mapBindings works from the id table and tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalverix.touchapp.R.id.addNewAssignmentScrollView, 2);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtTitleView, 3);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.loutDueDate, 4);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.loutRemainAmt, 5);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtRemainAmt, 6);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.feesTypeTitleLayout, 7);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.feesTypeLayout, 8);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.viewTotalAmt, 9);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.feesTypeTotalLayout, 10);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtTotalAmt, 11);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.feesPayOnLayout, 12);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.btnCheckoutFees, 13);
    }
    /**
     * -1 sets every bit, so the binding reports pending work from construction until its first
     * pass.
     */
    private long mDirtyFlags = -1;
    public FeesBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, covering slots 0 to 13; 13 is the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FeesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.Button) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[9]
        );

        // These two views were found by their tags during mapping, so the tags are cleared before
        // the root is tagged with this binding.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // Tags the root with this binding so it can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses. requestRebind then schedules
            // executeBindings, which resets it to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock means a flag set during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Returns false for every id, so setting a variable through this generic path changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
