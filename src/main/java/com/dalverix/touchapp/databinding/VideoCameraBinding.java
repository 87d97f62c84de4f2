/*
 * Finds thirteen views of a video camera layout by id, one per slot from 1 to 13, and passes them
 * to VideoCameraBaseBinding in that constructor's order. The root FrameLayout stays in slot 0 as a
 * private field. The layout has no data variable, so invalidateAll only sets flag 0x2 and
 * schedules a rebind, and executeBindings only clears it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.util.CircularTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.wonderkiln.camerakit.CameraView;

public class VideoCameraBinding extends VideoCameraBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The same ids also appear in CameraFragmentBinding's table but at different slots, so slot
    // numbers cannot be copied between the two classes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera, 1);
    sViewsWithIds.put(R.id.player_view, 2);
    sViewsWithIds.put(R.id.routPriview, 3);
    sViewsWithIds.put(R.id.previewImage, 4);
    sViewsWithIds.put(R.id.deleteVideo, 5);
    sViewsWithIds.put(R.id.closeButton, 6);
    sViewsWithIds.put(R.id.buttonRelativeLayout, 7);
    sViewsWithIds.put(R.id.timeRelativeLayout, 8);
    sViewsWithIds.put(R.id.circularText, 9);
    sViewsWithIds.put(R.id.timerTextView, 10);
    sViewsWithIds.put(R.id.photoCameraButton, 11);
    sViewsWithIds.put(R.id.cameraButton, 12);
    sViewsWithIds.put(R.id.captureButton, 13);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout rootLayout;

  public VideoCameraBinding(DataBindingComponent bindingComponent, View root) {
    // 14 is the array length: the root plus the 13 id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private VideoCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor: slot 7 (buttonRelativeLayout) is the first view
    // argument and slot 10 (timerTextView) the last.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (CameraView) bindings[1], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[13], (CircularTextView) bindings[9], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[11], (SimpleExoPlayerView) bindings[2], (PhotoView) bindings[4], (RelativeLayout) bindings[3], (RelativeLayout) bindings[8], (TextView) bindings[10]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it.
    this.rootLayout.setTag((Object) null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than OR-ing, so hasPendingBindings reports true until the rebind
      // runs.
      mDirtyFlags = 2L;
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

  /**
   * Only clears the flags under the lock; no view is written.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
