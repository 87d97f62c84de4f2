/*
 * Holds the views of a layout that has no binding expressions. Every view except the root is found
 * by id, and the binding pass only resets the dirty flags. The constructor still calls
 * invalidateAll, so one pass is scheduled, and that pass leaves the views as they are.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class ProgressBarBindingImpl extends ProgressBarBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four views are found by id, at slots 1 to 4. Only the root (slot 0) comes by binding
        // tag.
        sViewsWithIds.put(R.id.lineView1, 1);
        sViewsWithIds.put(R.id.roundView, 2);
        sViewsWithIds.put(R.id.fillButton1, 3);
        sViewsWithIds.put(R.id.lineView2, 4);
    }
    private final RelativeLayout mRootLayout;

    public ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5: slot 0 is the root, followed by the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[1]
            , (View) bindings[4]
            , (LinearLayout) bindings[2]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag the class sets. hasPendingBindings reports true until the
                // next pass clears it.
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
        // There are no expressions to evaluate, so taking and clearing the flags is the whole
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
