/*
 * Fills TransactionListBinding from a four-slot array built by mapBindings. The RecyclerView and
 * the view with id loutNoDataFound are found by id in slots 2 and 3, while the root in slot 0 and
 * the toolbar in slot 1 come from binding tags. container takes slot 3 and emptyState takes slot
 * 0, and a single dirty bit 0x1 marks a pending rebind that binds no data.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;

public class TransactionListBindingImpl extends TransactionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvAllTransaction, 2);
        // Only these two slots are found by id; the tagged ones have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.loutNoDataFound, 3);
    }

    public TransactionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.emptyState.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links this binding to the root view before invalidateAll sets bit 0x1 and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen under one lock, so work requested meanwhile is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
