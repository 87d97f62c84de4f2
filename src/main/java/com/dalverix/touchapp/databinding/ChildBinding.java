/*
 * Holds the views of a child card, with slots 1 to 4 found by id and the card itself at slot 0,
 * but binds no data to them. setChild and setChildEventHandler only store their arguments: they
 * raise no dirty bit, notify no observer and request no rebind. executeBindings only clears the
 * flags, so filling the views is left to code working through the public view fields.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class ChildBinding extends ChildBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.childImage, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.childName, 3);
        sViewsWithIds.put(R.id.childRollNo, 4);
    }
    /**
     * invalidateAll uses bit 0x4 in this class, unlike the 0x2 used by the other bindings here; no
     * code in this class tests any bit.
     */
    private long mDirtyFlags = -1L;

    public ChildBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider (R.id.view, slot 2) is passed as a plain View, so its cast cannot fail
        // whatever view type the layout uses.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[0]
            , (View) bindings[2]
            );
        // The card at slot 0 is the only slot not listed in sViewsWithIds, so it is the only tag
        // cleared.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setChild(com.dalverix.touchapp.model.entity.myProfile.ChildList Child) {
        this.child = Child;
    }
    @Override
    public void setChildEventHandler(com.dalverix.touchapp.adapter.ChildAdapter ChildEventHandler) {
        this.childEventHandler = ChildEventHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false after a pass, even though no
        // view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
