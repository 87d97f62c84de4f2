/*
 * Looks up the six views of the media preview layout and binds no data. It has no variables or
 * observable slots, and executeBindings only clears the dirty bits, so hasPendingBindings turns
 * false after the first pass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalverix.touchapp.R;

public class MediaPreviewBindingImpl extends com.dalverix.touchapp.databinding.MediaPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every child view is found by id, in slots 1 to 5. Only the root FrameLayout in slot 0
        // comes from its tag, which is why it alone gets setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.player_view, 2);
        sViewsWithIds.put(R.id.removeButton, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.sendButton, 5);
    }
    private long mDirtyFlags = -1L;

    public MediaPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is one past the highest index, 5, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MediaPreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not the table's order: the ProgressBar sits in slot 4 and
        // the remove button in slot 3.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
                , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[2]
                , (android.widget.ProgressBar) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[3]
                , (android.support.v7.widget.AppCompatImageView) bindings[5]
        );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set after construction; the pass it triggers writes nothing
            // and only clears pending state.
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
