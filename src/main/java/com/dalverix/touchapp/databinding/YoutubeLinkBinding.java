/*
 * Fills YoutubeLinkBaseBinding from an inflated layout. The public constructor maps a 7-slot
 * bindings array, and the private one casts the slots into the base fields, clears the tags of the
 * root and toolbar, and invalidates. The dirty-flag word only records a full invalidation (0x1),
 * and because the layout has no variables or observed fields, executeBindings just resets it.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class YoutubeLinkBinding extends YoutubeLinkBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 (rootLayout) and 1 (toolbar) have no id entry; ids 2 through 6 fill the rest. For
     * example, edtYouTubeLink fills slot 3, which becomes youtubeLinkEdit.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edtLayout, 2);
        sViewsWithIds.put(R.id.edtYouTubeLink, 3);
        sViewsWithIds.put(R.id.addButton, 4);
        sViewsWithIds.put(R.id.youtube_fragment, 5);
        sViewsWithIds.put(R.id.postNext, 6);
    }
    private long mDirtyFlags = -1L;
    public YoutubeLinkBinding(DataBindingComponent bindingComponent, View root) {
        // 7 counts the two slots without ids plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private YoutubeLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.Button) bindings[6]
                , (android.support.v7.widget.Toolbar) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
        );
        this.rootLayout.setTag(null);
        // Slot 1 has no id entry, so its tag is cleared here in the same way as the root's.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings zeroes it;
                // this replaces the initial -1.
                mDirtyFlags = 0x1L;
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
            // Zeroing the flags is the only effect, since no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
