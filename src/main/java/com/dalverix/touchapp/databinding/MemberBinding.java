/*
 * Builds the member layout binding. mapBindings walks the inflated root into a six-slot array
 * keyed by sViewsWithIds, and the private constructor casts each slot into the base fields; slot
 * 0, the root, becomes memberRoot. mDirtyFlags, guarded by the object lock, is set by
 * invalidateAll and reported by hasPendingBindings. executeBindings clears it and writes to no
 * view. No field is observed and no variable is accepted.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class MemberBinding extends MemberBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.recyclerAssigned, 1);
        // Slot 2 becomes nestedScrollView even though its id is R.id.nestedScollViewNodata; ids
        // and field names are linked only through these slot numbers.
        sViewsWithIds.put(R.id.nestedScollViewNodata, 2);
        sViewsWithIds.put(R.id.routNomemberFound, 3);
        sViewsWithIds.put(R.id.imgNomember, 4);
        sViewsWithIds.put(R.id.tvNoMemberFound, 5);
    }

    public MemberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (NestedScrollView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
        );
        // Clears the root's view tag, which mapBindings has finished reading, before setRootTag
        // ties this binding to the root.
        this.memberRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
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
