/*
 * Holds a gallery image item that has no data variables. The constructor resolves the frame
 * container and the image, and each binding pass only clears the dirty flag without touching any
 * view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class GalleryImageBinding extends AbstractGalleryImageBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Only bit 0 exists here, meaning a full invalidation, because the layout binds no variable. The
   * value -1 marks it pending until invalidateAll sets 1.
   */
  private long mDirtyFlags = -1L;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // The image is slot 1 by id, and slot 0, the container, is found by tag.
    sViewsWithIds.put(R.id.orgGallaryImage, 1);
  }

  public GalleryImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private GalleryImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
     synchronized(this) {
            mDirtyFlags = 1L;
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
  protected void executeBindings(){
    // Nothing is bound, so the pass only takes and clears the flags, which makes
    // hasPendingBindings false afterwards.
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
