/*
 * Maps a list item layout into AbstractItemBinding, with the root in slot 0 and then the logo,
 * title, divider and description in slots 1 to 4. It binds no data: invalidateAll sets the dirty
 * word to 0x2, executeBindings() zeroes it, and hasPendingBindings() reports whether it is
 * nonzero.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

/**
 * Observes no field (count 0), so onFieldChange() always returns false.
 */
public class ItemBinding extends AbstractItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        // R.id.view is slot 3 and is passed as the plain View viewDivider, so it needs no widget
        // cast.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.descTextView, 4);
    }
    // status bit flags
    private long mDirtyFlags = -1L;

    public ItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots for the root and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // The tag is cleared once mapBindings has located the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, leaving hasPendingBindings() true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit set here. hasPendingBindings() checks only for nonzero.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken under the same lock as invalidateAll, so a concurrent invalidation is not lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Item rows receive no variable, so a caller that passes one gets false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
