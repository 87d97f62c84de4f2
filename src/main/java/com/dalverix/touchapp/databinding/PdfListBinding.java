/*
 * Binds a PDF list layout with no data variables to AbstractPdfListBinding. mapBindings fills four
 * slots: 2 and 3 through the id table, and 0 and 1, the root and toolbar, through their tags. A
 * dirty flag records whether a binding pass is still pending.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class PdfListBinding extends AbstractPdfListBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 becomes the recycler view and slot 3 the noPdfText view; both casts in the
        // constructor depend on these indices.
        sViewsWithIds.put(com.dalverix.touchapp.R.id.PdfRecyclerView, 2);
        sViewsWithIds.put(com.dalverix.touchapp.R.id.tvNoPdfFound, 3);
    }
    private long mDirtyFlags = -1;
    public PdfListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is one past the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdfListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
        );

        // Tags used to locate these views are cleared before the root gets this binding as its
        // tag.
        this.relativeLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks work pending until the next executeBindings resets the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
