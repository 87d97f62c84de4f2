/*
 * Builds the story list binding from an inflated view tree and tracks whether a rebind is pending.
 * mapBindings puts each view it finds through viewsById into a six-slot array. The private
 * constructor casts those slots to the fields of StoryListBinding2. With no variables and no
 * observed fields, the dirty flags only mark a pending invalidateAll until executeBindings takes
 * and clears them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class StoryListBindingImpl2 extends StoryListBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsById;

    static {

        viewsById = new SparseIntArray();
        // Slot 0 is left for the root layout, so the ids map to slots 1 to 5. The
        // SwipeRefreshLayout and its RecyclerView land in slots 4 and 5.
        viewsById.put(R.id.routNoStoryFound, 1);
        viewsById.put(R.id.imgNoStory, 2);
        viewsById.put(R.id.txtNoStory, 3);
        viewsById.put(R.id.swipe_refresh_upcomingstory, 4);
        viewsById.put(R.id.upcomningRecycler, 5);
    }
    private long dirtyFlags = -1L;

    public StoryListBindingImpl2(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, includes, viewsById));
    }

    private StoryListBindingImpl2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, bindings[2] is the no-story image and bindings[0] is the root layout.
        super(_bindingComponent, _root, 0
                , (AppCompatImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (SwipeRefreshLayout) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[5]
                );
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen under one lock. A concurrent invalidateAll is therefore
            // either consumed by this pass or left pending for the next one.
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
