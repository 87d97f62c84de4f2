/*
 * Finds the tab layout's views by id and hands them to TabLayoutBaseBinding, with the root
 * FrameLayout also serving as its frameLayout field. It binds no variables, so its only state is a
 * dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package com.dalverix.touchapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class TabLayoutBinding extends TabLayoutBaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 7; slot 0 is the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Pending-work bits; after the constructor only bit 0x1 is ever set here.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentView, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.selectText, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.ll_Button, 5);
        sViewsWithIds.put(R.id.btnApply, 6);
        sViewsWithIds.put(R.id.btnClear, 7);
    }

    public TabLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the array size, one more than the top slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the base constructor's order, not the slot order: the buttons come from slots 6
     * and 7 and the root from slot 0.
     */
    private TabLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        // The root needs no field of its own because the base already keeps it as frameLayout. Its
        // tag from mapping is cleared before setRootTag stores this binding on it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the full-refresh bit; no variable claims any other bit.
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
    
    
/**
 * The observed-field count is 0, so no id matches and the method returns false in every case.
 */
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
