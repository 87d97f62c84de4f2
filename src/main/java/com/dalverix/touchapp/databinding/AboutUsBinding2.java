/*
 * Binds a layout whose root is a NestedScrollView holding one TextView. The public constructor has
 * mapBindings walk the inflated root into a two-slot array, and the private constructor casts
 * those slots into fields. The dirty-flag methods then track whether a binding pass is due:
 * invalidateAll marks work and requestRebind schedules executeBindings, which clears the flags
 * without writing to any view. This binding observes no fields and accepts no variables.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class AboutUsBinding2 extends AboutUsBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.aboutAsDetail to slot 1 of the bindings array, so bindings[1] becomes
     * aboutUsDetail; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.aboutAsDetail, 1);
    }

    public AboutUsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AboutUsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = ((NestedScrollView) bindings[0]);
        // Clears the root's view tag, which mapBindings has finished reading; setRootTag then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
