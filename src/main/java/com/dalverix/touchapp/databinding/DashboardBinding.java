/*
 * Maps the dashboard layout's SwipeRefreshLayout and RecyclerView to bindings slots 1 and 2, with
 * the root in slot 0, and hands all three to FragmentUserListBinding. Its dirty word starts at -1,
 * becomes 0x2 on invalidateAll and returns to 0 in executeBindings(), which updates no view. The
 * word therefore only drives hasPendingBindings().
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.DashboardFragment;

/**
 * Binds the dashboard layout onto the views of FragmentUserListBinding. It passes a local field
 * count of 0, so onFieldChange() always returns false.
 */
public class DashboardBinding extends FragmentUserListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor. swipe_refresh_layout is
        // slot 1 and is passed as the SwipeRefreshLayout, and dahsboardrecyclerView is slot 2 and
        // is passed as the RecyclerView.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.dahsboardrecyclerView, 2);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public DashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root at 0 plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[1]
            );
        // emptyLayout's tag is cleared once mapBindings has located it.
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings() is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit this class sets. hasPendingBindings() checks only for nonzero.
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
    public void setViewModel(DashboardFragment ViewModel) {
        // No dirty bit is set and no rebind is requested, so storing the fragment changes no view.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the word is the whole effect of this pass.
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
