/*
 * Binds a layout that has a name text, a root RelativeLayout and a toolbar, with no bound
 * variables and no observed fields. The constructor locates the three views and hands them to
 * ActivityCongratulationLayoutBinding; after that, each binding pass only clears the dirty flags,
 * and setVariable and onFieldChange both return false.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class NameTitleBinding extends ActivityCongratulationLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only nameText is looked up by id, at slot 2; slots 0 and 1, the root and the toolbar, are
     * found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.nameText, 2);
    }

    private long mDirtyFlags = -1L;

    public NameTitleBinding(DataBindingComponent bindingComponent, View root)
    {
        // Three slots, because the largest index used is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NameTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Zero observed local fields, so no observer is registered and onFieldChange has nothing
        // to track.
        super(bindingComponent, root, 0, (TextView)bindings[2], (RelativeLayout)bindings[0], (Toolbar)bindings[1]);
        // The two views found by tag have their tags cleared once lookup is done.
        this.container.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 1 is the only dirty bit here, and executeBindings() clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
            {
                return true;
            }

            return false;
        }
    }

    @Override
    protected void executeBindings()
    {
        // Resetting under the lock is all a pass does, so hasPendingBindings reports false
        // afterwards until invalidateAll sets the bit again.
        synchronized (this)
        {
            long flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // With no observed fields there is nothing to mark dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
