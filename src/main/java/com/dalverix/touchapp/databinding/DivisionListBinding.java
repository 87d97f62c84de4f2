/*
 * Binds a list screen of toolbar, RecyclerView and a TextView for the no-data case, which has no
 * bound variables. It only maps views and keeps the dirty-flag bookkeeping that ViewDataBinding
 * expects. mapBindings fills four slots: 0 and 1 from the layout's tags, and 2 and 3 by id through
 * sViewsWithIds.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class DivisionListBinding extends RecyclerToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divisionRecyclerView, 2);
        sViewsWithIds.put(R.id.tvNoDataFound, 3);
    }

    private long mDirtyFlags = -1L;

    public DivisionListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DivisionListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (divisionRecyclerView) becomes RecyclerToolbarBinding's recyclerView and slot 3
        // (tvNoDataFound) its emptyText. The 0 means no local fields are observed.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (RelativeLayout) bindings[0],
                (Toolbar) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and executeBindings just clears it.
            mDirtyFlags = 1;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all a pass does, so hasPendingBindings returns false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
