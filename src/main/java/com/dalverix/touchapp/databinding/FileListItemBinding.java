/*
 * Binds a selected-file list row: a file image, a file name, a cancel image and a LinearLayout
 * root. mapBindings fills four slots. The base gets slots 3, 1 and 2, and this class keeps the
 * root from slot 0 privately. setSelectedUrls only stores its value. Dirty tracking uses bit 0x2
 * from invalidateAll, and executeBindings clears it without writing any view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.assignment.SelectedUrls;

public class FileListItemBinding extends FileListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_filelist_image, 1);
        sViewsWithIds.put(R.id.view_filename, 2);
        sViewsWithIds.put(R.id.cancle_image, 3);
    }

    private long mDirtyFlags = -1L;
    /**
     * The root row, kept here because the base has no field for it; it is used only to clear its
     * tag.
     */
    private final LinearLayout fileListLayout;

    public FileListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FileListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Slot 0 holds the root from mapBindings; the cast throws if the layout's root is not a
        // LinearLayout.
        this.fileListLayout = (LinearLayout) bindings[0];
        this.fileListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public void setSelectedUrls(SelectedUrls selectedUrls) {
        // Stores the reference without setting a dirty bit or calling requestRebind, so this call
        // leaves hasPendingBindings unchanged.
        this.selectedUrls = selectedUrls;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock; the copy is not read afterwards.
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
