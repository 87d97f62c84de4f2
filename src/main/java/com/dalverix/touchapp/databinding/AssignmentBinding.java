/*
 * Builds the assignment screen binding. mapBindings walks the inflated root into a ten-slot array:
 * sViewsWithIds names slots 2 to 9, and sIncludes places the group filter binding in slot 1. The
 * private constructor casts each slot into the base fields. mDirtyFlags, guarded by the object
 * lock, tracks pending work: invalidateAll and onFieldChange set bits, and hasPendingBindings also
 * asks the included binding. executeBindings clears the flags and runs the included binding's
 * pass. One observed field is supported, at slot 0, and it is handled as the group filter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.github.clans.fab.FloatingActionButton;

public class AssignmentBinding extends AssignmentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, holds the group_filter_layout include, whose binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"group_filter_layout"}, new int[]{1}, new int[]{R.layout.group_filter_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.assignmentStoryRecyclerView, 3);
        sViewsWithIds.put(R.id.routNoassignmentFound, 4);
        sViewsWithIds.put(R.id.imgNoAssignmnet, 5);
        sViewsWithIds.put(R.id.tvNoAssignmentFound, 6);
        sViewsWithIds.put(R.id.loadmore, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.addAssignment, 9);
    }

    public AssignmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AssignmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching the single case in onFieldChange. For example,
        // R.id.imgNoAssignmnet maps to 5 above, so bindings[5] becomes imgNoAssignment.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[9]
                , (RecyclerView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (TabLayoutBaseBinding) bindings[1]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[0]
                , (ProgressBar) bindings[8]
                , (RelativeLayout) bindings[4]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[6]
        );
        assignmentRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is distinct from bit 1, which onChangeGroupFilter sets, so a full
            // invalidation and a filter change use separate bits.
            this.mDirtyFlags = 2;
        }
        // The included binding is invalidated too, so its pass is due alongside this one.
        groupFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (groupFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is cast to the included binding type; any other id returns false.
                return onChangeGroupFilter((TabLayoutBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeGroupFilter(TabLayoutBaseBinding groupFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.groupFilter);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
