/*
 * Builds the media preview binding from its inflated view tree and tracks whether a rebind is
 * pending. mapBindings fills thirteen slots: the root at 0 and twelve views found by id. The
 * private constructor casts each slot to its field in VideoPreviewBinding. With no variables and
 * no observed fields, the flags only record an invalidateAll until executeBindings takes and
 * clears them.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanranex.fragment.internal.ui.view.AspectFrameLayout;
import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.CircularTextView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoPreviewBindingImpl extends VideoPreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById;

    static {

        viewsById = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. For example,
        // photo_preview_container maps to 4, and bindings[4] is cast to FrameLayout.
        viewsById.put(R.id.previewAspectFrameLayout, 1);
        viewsById.put(R.id.video_preview, 2);
        viewsById.put(R.id.player_view, 3);
        viewsById.put(R.id.photo_preview_container, 4);
        viewsById.put(R.id.preview_control_panel, 5);
        viewsById.put(R.id.sendmedia, 6);
        viewsById.put(R.id.deleteVideo, 7);
        viewsById.put(R.id.closeButton, 8);
        viewsById.put(R.id.timeRelativeLayout, 9);
        viewsById.put(R.id.circularText, 10);
        viewsById.put(R.id.timerTextView, 11);
        viewsById.put(R.id.progressBar, 12);
    }
    private long dirtyFlags = -1L;

    public VideoPreviewBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // The 13 slots are twelve ids plus the root at 0. A smaller count would leave no room for
        // slot 12, the progress bar.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, includes, viewsById));
    }

    private VideoPreviewBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 0 means this binding observes no fields, which matches the onFieldChange below that
        // returns false.
        super(_bindingComponent, _root, 0
                , (CircularTextView) bindings[10]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (FrameLayout) bindings[4]
                , (SimpleExoPlayerView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (AspectFrameLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[12]
                , (AppCompatImageView) bindings[6]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[11]
                , (SurfaceView) bindings[2]
                );
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After any call the flags are exactly 0x1. requestRebind then schedules
                // executeBindings, which clears them.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field listener slot exists, so change notifications never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
