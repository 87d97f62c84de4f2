/*
 * Fills CameraPreviewBaseBinding with views found in an inflated layout and keeps a dirty-flag
 * word so the data binding framework can tell whether a rebind is pending. The public constructor
 * calls mapBindings with the static id table to build a 12-slot array. The private constructor
 * casts each slot into the base fields, clears the root's tag and calls invalidateAll. The layout
 * has no variables, so setVariable rejects every id and executeBindings only resets the flags.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class CameraPreviewBinding extends CameraPreviewBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array; slot 0 has no entry here and
     * is filled by mapBindings for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.previewAspectFrameLayout, 1);
        sViewsWithIds.put(R.id.video_preview, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.photo_preview_container, 4);
        sViewsWithIds.put(R.id.preview_control_panel, 5);
        sViewsWithIds.put(R.id.sendmedia, 6);
        sViewsWithIds.put(R.id.deleteVideo, 7);
        sViewsWithIds.put(R.id.closeButton, 8);
        sViewsWithIds.put(R.id.timeRelativeLayout, 9);
        sViewsWithIds.put(R.id.circularText, 10);
        sViewsWithIds.put(R.id.timerTextView, 11);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;
    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slot 0 plus the eleven ids in sViewsWithIds, numbered 1 through
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dalverix.touchapp.util.CircularTextView) bindings[10]
                , (android.support.v7.widget.AppCompatImageView) bindings[8]
                , (android.support.v7.widget.AppCompatImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[4]
                , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.lanranex.fragment.internal.ui.view.AspectFrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.support.v7.widget.AppCompatImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.view.SurfaceView) bindings[2]
        );
        // Clears the binding tag once the view is held, then setRootTag marks root as belonging to
        // this binding so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this class sets; any nonzero value keeps hasPendingBindings
                // true until executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it in this call.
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
            // Reading and zeroing under one lock means a concurrent invalidateAll is either
            // consumed here or left set for the next pass; no views are written because none take
            // a value from an expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
