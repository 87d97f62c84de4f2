/*
 * Binds the review list layout to AbstractReviewListBinding. The constructor maps six slots, one
 * for the root and five from the id table, casts them to the parent's view types, tags the root
 * and schedules a first pass. The layout has no variable. The only setter, setVariable, accepts
 * nothing, and executeBindings just resets the dirty flags.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class ReviewListBinding extends AbstractReviewListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 5: the list, the scroll view, the second layout, the image and the
     * text view, in that order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerReview, 1);
        sViewsWithIds.put(R.id.nestedScollViewNodata, 2);
        sViewsWithIds.put(R.id.routNomemberFound, 3);
        sViewsWithIds.put(R.id.imgNomember, 4);
        sViewsWithIds.put(R.id.tvNoMemberFound, 5);
    }
    /**
     * Every bit set (-1L) until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;

    public ReviewListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids in sViewsWithIds at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (NestedScrollView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[5]
            );
        // rootLayout here is the parent's field, filled from slot 0 by the super call just above.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1L; being nonzero, it keeps hasPendingBindings true until executeBindings
                // runs.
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
            // Reads and zeroes the flags together under the lock; nothing else is done with them
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (localFieldCount 0), so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
