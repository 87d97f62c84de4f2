/*
 * Finds the likes layout's views by id, hands them to LikesBaseBinding and tracks pending rebinds
 * in a dirty-flag word. The layout binds no variables, so executeBindings only clears the flags.
 * The constructor maps the views, tags the root with this binding and marks everything dirty,
 * which schedules one rebind.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dalverix.touchapp.R;

public class LikesBinding extends LikesBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root FrameLayout, so the
     * id slots run 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private final FrameLayout rootLayout;
    
    /**
     * Bit set of pending work; it starts as all ones and the constructor's invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlelikes, 1);
        sViewsWithIds.put(R.id.viewline, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.tvNoLikes, 4);
    }

    public LikesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the array size and must exceed the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts pick slots from the map above, in the order LikesBaseBinding's constructor
     * expects: list from slot 3, title from 1, empty text from 4, line from 2.
     */
    private LikesBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    

    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll from another thread either lands
            // before the snapshot or stays pending for the next pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
