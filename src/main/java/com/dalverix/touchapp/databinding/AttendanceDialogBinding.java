/*
 * Binds the attendance dialog layout. mapBindings fills a five-slot array, with the root
 * RelativeLayout at slot 0 and the four id-mapped views at slots 1 to 4, and the private
 * constructor hands those slots to the base fields before scheduling a first pass. A dirty-flag
 * word under the instance lock tracks pending work: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it. Only the typed setter accepts the attendance view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.view.custom.AttendanceListView;

public class AttendanceDialogBinding extends AttendanceDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativeBackground, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.attendanceList, 3);
        sViewsWithIds.put(R.id.ok_dialog, 4);
    }

    /**
     * Root of the layout, kept here because the base class has no field for it; its binding tag is
     * cleared right after the cast.
     */
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;


    private AttendanceDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[1]
            );

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last so that every field is assigned before a rebind can be requested.
        invalidateAll();
    }

    public AttendanceDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
    public void setAttendanceView(AttendanceListView AttendanceView) {
        this.attendanceView = AttendanceView;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means hasPendingBindings returns
            // false until invalidateAll runs again.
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
