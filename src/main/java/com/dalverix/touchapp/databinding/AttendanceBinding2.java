/*
 * Builds the attendance screen binding. mapBindings walks the inflated root into a fourteen-slot
 * array keyed by sViewsWithIds, and the private constructor casts each slot into the base fields,
 * with slot 0 as the root layout. mDirtyFlags, guarded by the object lock, records pending work.
 * invalidateAll and onChangeViewModel set bits, hasPendingBindings reports any nonzero value, and
 * executeBindings clears the flags without writing to any view. One observed field, at slot 0, is
 * handled as the view model.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.AttendanceViewModel;
import com.github.clans.fab.FloatingActionButton;

public class AttendanceBinding2 extends AttendanceBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no includes, so sIncludes stays null and every slot comes from this id table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.titles, 1);
        sViewsWithIds.put(R.id.txtStdDiv, 2);
        sViewsWithIds.put(R.id.txtSubject, 3);
        sViewsWithIds.put(R.id.txtDateTime, 4);
        sViewsWithIds.put(R.id.txtPresent, 5);
        sViewsWithIds.put(R.id.txtEdit, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.attendanceRecycler, 8);
        sViewsWithIds.put(R.id.routNoAttendanceFound, 9);
        // This id differs from its field name: slot 10 becomes imgNoAttendance.
        sViewsWithIds.put(R.id.imgNoAttendanceSheetsFound, 10);
        sViewsWithIds.put(R.id.tvNoAttendanceSheetsFound, 11);
        sViewsWithIds.put(R.id.loadmore, 12);
        sViewsWithIds.put(R.id.btnTakeAttendance, 13);
    }

    public AttendanceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AttendanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching case 0 in onFieldChange. Each cast reads the slot set
        // above: for example, R.id.txtStdDiv maps to 2, so bindings[2] is passed as txtStdDiv.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[8]
                , (FloatingActionButton) bindings[13]
                , (AppCompatImageView) bindings[10]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[9]
                , (SwipeRefreshLayout) bindings[7]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.attendanceRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is separate from bit 1, which onChangeViewModel sets; any nonzero value
            // keeps hasPendingBindings true until executeBindings runs.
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
    public void setViewModel(AttendanceViewModel viewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AttendanceViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AttendanceViewModel viewModel, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
