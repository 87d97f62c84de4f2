/*
 * Maps the group members layout into the six views of AbstractGroupMembersBinding, with the root
 * in slot 0 and five ids in slots 1 to 5. It binds no data. Its dirty word only tells
 * hasPendingBindings() whether invalidateAll has run since the last executeBindings(), and
 * setVariable() accepts no id.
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
public class GroupMembersBinding extends AbstractGroupMembersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must equal the index cast in the private constructor. For example,
        // R.id.imgNomember is slot 4 and is passed as the ImageView imgNoMember, and
        // R.id.routNomemberFound is slot 3 and becomes routNoMemberFound.
        sViewsWithIds.put(R.id.recyclerGroupMember, 1);
        sViewsWithIds.put(R.id.nestedScollViewNodata, 2);
        sViewsWithIds.put(R.id.routNomemberFound, 3);
        sViewsWithIds.put(R.id.imgNomember, 4);
        sViewsWithIds.put(R.id.tvNoMemberFound, 5);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public GroupMembersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots cover the root and the five ids, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupMembersBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (NestedScrollView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the root's tag once mapBindings has located it, and setRootTag then ties the root
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 0x1, so a first pass is pending right after construction.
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
            // The lock pairs with the one in invalidateAll, so a 0x1 set during this swap is
            // either read here or left for the next pass.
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
