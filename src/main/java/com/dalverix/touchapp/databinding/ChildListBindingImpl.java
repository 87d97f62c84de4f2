/*
 * Builds the child list binding by mapping six view ids to slots 1 to 6 and taking the root
 * coordinator layout from slot 0. The constructor then casts the slots into the base fields. With
 * no variables and no included layouts, the dirty mask only records whether the first bind is
 * pending; executeBindings clears it and sets nothing on the views.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class ChildListBindingImpl extends ChildListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.childListView, 1);
        sViewsWithIds.put(R.id.childListRecycler, 2);
        sViewsWithIds.put(R.id.nestedScollViewNodata, 3);
        sViewsWithIds.put(R.id.routNoChildFound, 4);
        sViewsWithIds.put(R.id.imgNoChild, 5);
        sViewsWithIds.put(R.id.tvNoChildFound, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;

    public ChildListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChildListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table, not the parameter list. For example, slot 2
        // (childListRecycler) is the recycler, and slot 1 (childListView) becomes the rootLayout
        // field.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2],
                (RelativeLayout) bindings[1], (ImageView) bindings[5],
                 (NestedScrollView) bindings[3], (RelativeLayout) bindings[4],
                (TextView) bindings[6]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find the coordinator root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind here. It keeps hasPendingBindings
                // true until executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (the count passed up is 0), so no change report can mark
        // anything dirty.
        return false;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
