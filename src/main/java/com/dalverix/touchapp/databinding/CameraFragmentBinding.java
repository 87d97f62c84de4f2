/*
 * Binds a camera-screen layout of 25 views to typed references. The public constructor has
 * mapBindings walk the inflated tree and put each view whose id is listed in sViewsWithIds into an
 * array slot. The private constructor casts those slots and passes them to CameraBinding in that
 * constructor's order, keeping slot 0, the root FrameLayout, for itself. A single long of dirty
 * flags, guarded by the instance lock, records whether a rebind is pending: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without writing to any view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanranex.fragment.internal.ui.view.AspectFrameLayout;
import com.lanranex.fragment.widgets.CameraSwitchView;
import com.lanranex.fragment.widgets.MediaActionSwitchView;
import com.lanranex.fragment.widgets.RecordButton;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.CircularTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.wonderkiln.camerakit.CameraView;

public class CameraFragmentBinding extends CameraBinding {

    /**
     * Null means no included layouts are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * 24 id slots plus the root give the array length 25.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.routPriview, 4);
        sViewsWithIds.put(R.id.previewImage, 5);
        sViewsWithIds.put(R.id.deleteVideo, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.buttonRelativeLayout, 8);
        sViewsWithIds.put(R.id.timeRelativeLayout, 9);
        sViewsWithIds.put(R.id.circularText, 10);
        sViewsWithIds.put(R.id.timerTextView, 11);
        sViewsWithIds.put(R.id.mediaActionSwitchView, 12);
        sViewsWithIds.put(R.id.photoCameraButton, 13);
        sViewsWithIds.put(R.id.cameraButton, 14);
        sViewsWithIds.put(R.id.cameraSwitchView, 15);
        sViewsWithIds.put(R.id.captureButton, 16);
        sViewsWithIds.put(R.id.recordButton, 17);
        sViewsWithIds.put(R.id.sendmedia, 18);
        sViewsWithIds.put(R.id.preview_activity_container, 19);
        sViewsWithIds.put(R.id.photo_preview_container, 20);
        sViewsWithIds.put(R.id.preview_control_panel, 21);
        sViewsWithIds.put(R.id.cancel_media_action, 22);
        sViewsWithIds.put(R.id.previewAspectFrameLayout, 23);
        sViewsWithIds.put(R.id.video_preview, 24);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout rootLayout;

    public CameraFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the array length, covering slot 0 plus slots 1 to 24 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private CameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows CameraBinding's constructor, not slot order: slot 8, the
        // button RelativeLayout, comes first and slot 24 last. A view of another class than its
        // cast makes construction fail with ClassCastException.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (CameraView) bindings[2]
                , (AppCompatImageView) bindings[14]
                , (CameraSwitchView) bindings[15]
                , (TextView) bindings[22]
                , (AppCompatImageView) bindings[16]
                , (CircularTextView) bindings[10]
                , (AppCompatImageView) bindings[7]
                , (FrameLayout) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (MediaActionSwitchView) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (FrameLayout) bindings[20]
                , (SimpleExoPlayerView) bindings[3]
                , (RelativeLayout) bindings[19]
                , (AspectFrameLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (PhotoView) bindings[5]
                , (RecordButton) bindings[17]
                , (RelativeLayout) bindings[4]
                , (AppCompatImageView) bindings[18]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[11]
                , (SurfaceView) bindings[24]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag the inflated root carried once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a rebind on another thread from reading the flags while they change.
        synchronized (this) {
            // 0x2 replaces the flags rather than being OR-ed in.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The super call passes 0 local fields, so no observed field can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock; no view is updated, so the
     * snapshot is not read afterwards.
     */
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
