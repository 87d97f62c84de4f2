/*
 * Binds a payment screen layout that has no data variables. mapBindings fills a 15-slot array:
 * slots 2 to 14 through the id table, and slots 0 and 1, the root LinearLayout and toolbar,
 * through their tags. The constructor casts each slot to the type AbstractPaymentBinding expects
 * and passes them in its parameter order. If a table entry and the cast at the same index
 * disagree, a ClassCastException is thrown when the binding is created.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class PaymentBinding extends AbstractPaymentBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a layout view id to its array slot. Indices must be unique and below the
        // 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtTitlePaymentStatus, 2);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtDesription, 3);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.routPaymentDetail, 4);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtPaymentDetail, 5);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.lblTransactionId, 6);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtTransactionId, 7);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.lblAmt, 8);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtAmt, 9);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.lblDate, 10);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtDate, 11);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.routPaymentStatus, 12);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.lblStatus, 13);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.txtStatus, 14);
    }
    private long mDirtyFlags = -1;
    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is one past the highest table index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that this layout observes no fields. The following arguments
        // are in parameter order, not index order; for example, the first is slot 8 and the second
        // slot 10.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );

        // Both views were found by tag while mapping, so their tags are cleared before setRootTag
        // tags the root.
        this.paymentLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any nonzero value makes hasPendingBindings return true.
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
            // Snapshot and reset happen together under the lock, so an invalidateAll running at
            // the same time is either seen now or left for the next pass.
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
     * Every id gets false, so no variable can be set through this path.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
