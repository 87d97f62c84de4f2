/*
 * Maps the groups list layout into AbstractMyGroupsBinding, with the root in slot 0, the
 * RecyclerView at mygroupslist in slot 1 and the tvNoGroupFound text in slot 2. It binds no data
 * and takes no variable. The dirty word, set to 0x1 by invalidateAll and cleared by
 * executeBindings(), only drives hasPendingBindings().
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

/**
 * Observes no field (count 0), so onFieldChange() always returns false.
 */
public class MyGroupsBinding extends AbstractMyGroupsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to RecyclerView and slot 2 to TextView in the private constructor, so
        // these numbers must stay in step with those casts.
        sViewsWithIds.put(R.id.mygroupslist, 1);
        sViewsWithIds.put(R.id.tvNoGroupFound, 2);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public MyGroupsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots cover the root and both ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyGroupsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // The tag is cleared after mapBindings has located the root, and setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending work.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset together with the read, so the next invalidateAll starts a fresh pending
            // state.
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
