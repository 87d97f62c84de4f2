/*
 * Maps the join group layout into AbstractJoinGroupBinding. The root is in slot 0, and the list,
 * scroll view, notice layout, image and text are in slots 1 to 5. It binds no data and no
 * variable, and the dirty word only records whether invalidateAll has run since the last
 * executeBindings().
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

/**
 * Observes no field (count 0), so onFieldChange() always returns false.
 */
public class JoinGroupBinding extends AbstractJoinGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots must equal the casts in the private constructor: myJoinGroupList is slot 1
        // (RecyclerView), nestedScollViewNodata slot 2 (NestedScrollView), routNoGroupFound slot 3
        // (RelativeLayout), imgNoGroup slot 4 (ImageView) and tvNoGroupFound slot 5 (TextView). A
        // mismatch casts the wrong view and either throws ClassCastException or wires the wrong
        // widget.
        sViewsWithIds.put(R.id.myJoinGroupList, 1);
        sViewsWithIds.put(R.id.nestedScollViewNodata, 2);
        sViewsWithIds.put(R.id.routNoGroupFound, 3);
        sViewsWithIds.put(R.id.imgNoGroup, 4);
        sViewsWithIds.put(R.id.tvNoGroupFound, 5);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public JoinGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private JoinGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // The tag is cleared once mapBindings has located the root.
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
        // Schedules the pass instead of running it at once.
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
