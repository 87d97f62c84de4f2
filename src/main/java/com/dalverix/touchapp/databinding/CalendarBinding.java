/*
 * Builds the calendar screen binding. mapBindings walks the inflated root into a five-slot array
 * keyed by sViewsWithIds, and the private constructor casts the slots into the base fields, with
 * the root ScrollView in slot 0. mDirtyFlags, under the object lock, records pending work set by
 * invalidateAll and onChangeViewModel. executeBindings clears it and writes to no view.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.presenter.AttendancePresenter2;

public class CalendarBinding extends CalendarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.attendanceLayout, 1);
        // R.id.calendar1 fills slot 2, which becomes calendarLayout.
        sViewsWithIds.put(R.id.calendar1, 2);
        sViewsWithIds.put(R.id.colorLayout, 3);
        sViewsWithIds.put(R.id.colorLayout2, 4);
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, matching case 0 in onFieldChange. Slot 1 becomes attendanceLayout,
        // and slot 0, the root, becomes calendarScroll.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (ScrollView) bindings[0]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
        );
        // Clears the root's view tag, which mapBindings has finished reading; setRootTag then ties
        // this binding to the root.
        this.calendarScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value, here 2, keeps hasPendingBindings true until executeBindings
            // clears it.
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
    public void setViewModel(AttendancePresenter2 viewModel) {
        // Stores the reference only and sets no dirty bit.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AttendancePresenter2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AttendancePresenter2 viewModel, int fieldId) {
        // Only field id 0 sets bit 1; other ids report no change.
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
