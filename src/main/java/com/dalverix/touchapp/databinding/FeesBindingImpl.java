/*
 * Binds a 26-view layout through ActivityCheckoutLayoutBinding, with no variables and no observed
 * fields. mapBindings fills the array, and the private constructor casts 25 slots into the
 * superclass and keeps slot 0 itself. The dirty mask only ever gets bit 0x1, from invalidateAll,
 * and executeBindings clears it. onFieldChange and setVariable both reject every id, so nothing
 * outside can mark this binding dirty except invalidateAll.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;

public class FeesBindingImpl extends ActivityCheckoutLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Twenty-four IDs map to slots 2 through 25, for example R.id.btnPayFees to slot 25. Slots 0
     * and 1 are filled from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loutFeesDetails, 2);
        sViewsWithIds.put(R.id.routStudentDetail, 3);
        sViewsWithIds.put(R.id.routImageView, 4);
        sViewsWithIds.put(R.id.userImageProfile, 5);
        sViewsWithIds.put(R.id.rollNoView, 6);
        sViewsWithIds.put(R.id.iconRollNo, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.txtRollNo, 9);
        sViewsWithIds.put(R.id.emailView, 10);
        sViewsWithIds.put(R.id.iconEmail, 11);
        sViewsWithIds.put(R.id.txtEmail, 12);
        sViewsWithIds.put(R.id.routContactNo, 13);
        sViewsWithIds.put(R.id.iconPhone, 14);
        sViewsWithIds.put(R.id.txtPhone, 15);
        sViewsWithIds.put(R.id.standardLayout, 16);
        sViewsWithIds.put(R.id.iconStandard, 17);
        sViewsWithIds.put(R.id.standardNames, 18);
        sViewsWithIds.put(R.id.divisionLayout, 19);
        sViewsWithIds.put(R.id.iconDivison, 20);
        sViewsWithIds.put(R.id.divisonNames, 21);
        sViewsWithIds.put(R.id.rvCheckoutFees, 22);
        sViewsWithIds.put(R.id.routNoItemFound, 23);
        sViewsWithIds.put(R.id.imgChckOut, 24);
        sViewsWithIds.put(R.id.btnPayFees, 25);
    }
    /**
     * Begins as all ones, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;

    public FeesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 26 is one more than the highest slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-field slots, which matches the empty switch in onFieldChange.
        // Argument order follows the superclass, not slot order: slot 25 comes first and slot 5
        // last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[20]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            );
        // Assigned only after super returns, because Java allows no field writes before the super
        // call.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that identified slots 0 and 1 during mapping. setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit this class uses.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock means hasPendingBindings returns false right after this, until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every localFieldId falls through to false and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
