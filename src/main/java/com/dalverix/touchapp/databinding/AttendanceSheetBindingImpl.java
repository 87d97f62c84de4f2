/*
 * Builds an AttendanceSheetBinding from an inflated root view. mapBindings walks the tree and
 * fills a four-slot array, and the private constructor casts each slot to its view type.
 * mDirtyFlags is a bit mask of pending work: a change reported by the observed ProfileViewModel
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the mask, and
 * hasPendingBindings reports true while any bit is set.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.ProfileViewModel;

public class AttendanceSheetBindingImpl extends AttendanceSheetBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to array slots, so R.id.recyclerView lands in slot 2 and its TextView in slot
     * 3. Slots 0 and 1 are not listed, so mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvNoAttendanceSheetsFound, 3);
    }
    /**
     * Starts with every bit set, so work is reported as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AttendanceSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one more than the highest slot used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AttendanceSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that let mapBindings find the root layout and toolbar. setRootTag then
        // tags the root with this binding so the binding can be found from the view.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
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
    public void setAttendanceSheet(ProfileViewModel AttendanceSheet) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.attendanceSheet = AttendanceSheet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAttendanceSheet((ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttendanceSheet(ProfileViewModel AttendanceSheet, int fieldId) {
        // fieldId 0 is the whole-object change id. Returning true lets the base class request a
        // rebind, and any other field id is ignored.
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
        // Reading and resetting under the same lock means a bit set by another thread after this
        // block survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): attendanceSheet
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
