/*
 * Builds the camera binding from a root view. Seven view ids map to slots 1 to 7 of an eight-slot
 * array, the root frame layout sits in slot 0, and the constructor casts the slots into the base
 * fields. The layout has no variables and no included layouts, so the dirty-flag cycle only tracks
 * whether the first bind has run. invalidateAll sets it, and executeBindings clears it and binds
 * nothing.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.DynamicHeightImageView;

public class CameraBindingImpl extends CameraBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.previewImage, 2);
        sViewsWithIds.put(R.id.deleteImageView, 3);
        sViewsWithIds.put(R.id.buttonRelativeLayout, 4);
        sViewsWithIds.put(R.id.videoButton, 5);
        sViewsWithIds.put(R.id.cameraButton, 6);
        sViewsWithIds.put(R.id.captureButton, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootFrameLayout;

    public CameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are needed, which is why onFieldChange always returns false. Slot
        // order follows the id table: for example, slot 6 becomes the camera button and slot 7 the
        // capture button.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (com.wonderkiln.camerakit.CameraView) bindings[1],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[3], (DynamicHeightImageView) bindings[2],
                (AppCompatImageView) bindings[5]);
        this.rootFrameLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.rootFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set. Any non-zero value keeps hasPendingBindings true
                // until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
