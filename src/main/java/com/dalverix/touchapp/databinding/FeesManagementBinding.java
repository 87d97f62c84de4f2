/*
 * Wires the fees management layout, a root LinearLayout with a TabLayout and a ViewPager, into
 * AbstractFeesManagementBinding and tracks only whether a rebind is pending. invalidateAll sets
 * the dirty word to 0x1 and requests a rebind. executeBindings() clears the word without touching
 * any view, and hasPendingBindings() reports whether it is nonzero. No variable can be set, since
 * setVariable() rejects every id.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dalverix.touchapp.R;

/**
 * Observes no field (count 0), so onFieldChange() always returns false.
 */
public class FeesManagementBinding extends AbstractFeesManagementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tabs_fees_management is slot 1 and vp_fees_management is slot 2, matching the TabLayout
        // and ViewPager casts in the private constructor.
        sViewsWithIds.put(R.id.tabs_fees_management, 1);
        sViewsWithIds.put(R.id.vp_fees_management, 2);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public FeesManagementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeesManagementBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        // The root's tag is cleared after mapBindings has located it, and setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is queued only after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending work.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings() rather than running it at once.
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
            // Clearing under the lock makes hasPendingBindings() return false until invalidateAll() runs again.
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
