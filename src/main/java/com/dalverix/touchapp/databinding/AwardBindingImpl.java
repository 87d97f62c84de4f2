/*
 * Turns an inflated root view into an AwardBinding2. mapBindings fills an eight-slot array, and
 * the private constructor casts each slot and passes the views on in the superclass's parameter
 * order. A long bit mask tracks pending work: 0x1 comes from a whole-object change on the observed
 * AwardViewModel and 0x2 from invalidateAll. executeBindings consumes the mask, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.AwardViewModel;

public class AwardBindingImpl extends AwardBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Six IDs map to slots 2 through 7, for example R.id.edtTextForDate to slot 3. Slots 0 and 1,
     * the root layout and toolbar, are found by binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textDate, 2);
        sViewsWithIds.put(R.id.edtTextForDate, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.routNoAwardFound, 5);
        sViewsWithIds.put(R.id.imgNoAward, 6);
        sViewsWithIds.put(R.id.tvNoAwardFound, 7);
    }
    /**
     * All bits start set, so a fresh binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AwardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observed-field slot, localFieldId 0. The slot order
        // differs from the parameter order: the first argument is slot 3 and the last is slot 7.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the tags used to find these two views. The root then gets this binding as its
        // tag through setRootTag.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier pending 0x1 bit is replaced by 0x2.
                // The mask is still nonzero, so the work stays pending.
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
    public void setAward(AwardViewModel Award) {
        this.award = Award;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAward((AwardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAward(AwardViewModel Award, int fieldId) {
        // Only the whole-object id 0 counts. It adds bit 0x1 and returns true so the base class
        // schedules a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so afterwards hasPendingBindings is false
        // until a new bit is set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): award
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
