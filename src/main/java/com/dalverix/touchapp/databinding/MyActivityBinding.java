/*
 * Maps the activity list layout, a RelativeLayout root with one RecyclerView, into
 * AbstractMyActivityBinding and stores a GroupDashboardFragment given to setViewModel. No view is
 * bound to data: invalidateAll sets the dirty word to 0x2 and executeBindings() resets it to 0.
 * setVariable() accepts no id, so the fragment can be set only through setViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.fragment.GroupDashboardFragment;

/**
 * Observes no field (count 0), so onFieldChange() always returns false.
 */
public class MyActivityBinding extends AbstractMyActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // myActivityRecyclerView is slot 1, the RecyclerView cast in the private constructor, and
        // the root is slot 0.
        sViewsWithIds.put(R.id.myActivityRecyclerView, 1);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public MyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, so hasPendingBindings() is true at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit set here. hasPendingBindings() checks only for nonzero.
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
    public void setViewModel(GroupDashboardFragment viewModel) {
        // Stores the fragment only, setting no dirty bit and requesting no rebind.
        this.viewModel = viewModel;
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
