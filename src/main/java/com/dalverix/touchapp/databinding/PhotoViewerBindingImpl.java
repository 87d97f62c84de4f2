/*
 * Binds a six-view layout through ActivityClassStoryDetailBinding, with no variables and no
 * observed fields. mapBindings locates five views by ID and one by tag, and the private
 * constructor casts them in the superclass's order. invalidateAll sets bit 0x2 in the dirty mask
 * and executeBindings clears it, so pending state is a single nonzero check.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class PhotoViewerBindingImpl extends ActivityClassStoryDetailBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.root maps to slot 1, so only slot 0 is left for tag lookup. That is the one view
        // whose tag the constructor clears.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.photoView, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.removeButton, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    private long mDirtyFlags = -1L;

    public PhotoViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhotoViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: slot 2 first, then 3, 5, 4 and 1, with slot 0 last.
        super(bindingComponent, root, 0
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalverix.touchapp.view.custom.SwipeBackLayout) bindings[0]
            );
        // Only slot 0 was found by tag, so only its tag is removed before setRootTag attaches this
        // binding to the root.
        this.swipeBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings, so the exact bit
                // chosen only matters for that check.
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
    protected void executeBindings() {
        // After this reset, hasPendingBindings returns false until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so field changes never request a rebind.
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
