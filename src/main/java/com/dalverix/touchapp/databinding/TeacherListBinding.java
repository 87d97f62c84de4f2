/*
 * Binds the teacher-list layout's six slots to typed fields. Root and toolbar are matched by tag,
 * and the other four by id. There are no variables or observed fields, so the single dirty bit
 * only tracks whether a pass is pending. invalidateAll sets it and executeBindings clears it.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class TeacherListBinding extends TeacherListBaseBinding
        {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are absent here. They hold the root and toolbar, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.teacherRecyclerView, 2);
        sViewsWithIds.put(R.id.routNoTeacherFound, 3);
        sViewsWithIds.put(R.id.imgNoTeacher, 4);
        sViewsWithIds.put(R.id.txtFeedbackFound, 5);
    }

    public TeacherListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TeacherListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Each cast must match the view at that slot, in the base constructor's
        // order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit and replaces any other bits.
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
        // No local field ids exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
