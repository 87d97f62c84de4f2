/*
 * Binds an image list cell (an image, a remove view and a FrameLayout root) and watches one
 * observable field. The constructor passes a localFieldCount of 1. When the watched
 * AddNewAssignment reports that all its properties changed, onFieldChange routes local field 0 to
 * onAssignmentChanged, which sets dirty bit 0x1. invalidateAll uses bit 0x4 instead, and
 * executeBindings clears every bit without writing any view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.other.AddNewAssignment;

public class ImageListBinding extends ImageListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_imagelist, 1);
        sViewsWithIds.put(R.id.removeImage, 2);
    }

    private long mDirtyFlags = -1L;
    /**
     * Root from slot 0, held here because the base stores only the image and the remove view.
     */
    private final FrameLayout rootLayout;

    public ImageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0, the only id that onFieldChange handles.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only local field 0 is handled, and its object is cast to AddNewAssignment; an object of
        // any other type throws here.
        switch (localFieldId) {
            case 0:
                return onAssignmentChanged((AddNewAssignment) object, fieldId);
        }
        return false;
    }

    private boolean onAssignmentChanged(AddNewAssignment Assignment, int fieldId) {
        switch (fieldId) {
            // BR._all signals that every property changed, and returning true tells the caller a
            // rebind is needed; a specific field id falls through to false and sets no bit.
            case com.dalverix.touchapp.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits 0x1 and 0x4 are both dropped here.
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
