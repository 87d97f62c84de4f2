/*
 * Binds the attendance layout, including the sort_student_layout include, which is held as a
 * nested binding in slot 2. Two flag bits are used: 0x1 marks a change reported for the included
 * binding, and 0x2 marks a full refresh. invalidateAll and hasPendingBindings also reach into the
 * nested binding. executeBindings clears this binding's flags and then runs the nested binding's
 * pass at once.
 */
package com.dalverix.touchapp.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.BR;
import com.dalverix.touchapp.R;

public class AttendanceBinding extends AttendanceBaseBinding
        {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 10-slot bindings array. setIncludes(0, ...) records that the view in
        // slot 0 contains the include tagged "sort_student_layout", whose binding goes in slot 2
        // and comes from R.layout.sort_student_layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"sort_student_layout"}, new int[] {2}, new int[] {R.layout.sort_student_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgNoStudent, 3);
        sViewsWithIds.put(R.id.tvNoStudentFound, 4);
        sViewsWithIds.put(R.id.relativeLayoutViewAttendance, 5);
        sViewsWithIds.put(R.id.textLastModified, 6);
        sViewsWithIds.put(R.id.lastModifiedTeacher, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.btnSaveAttendance, 9);
    }

    public AttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, indexes 0 to 9. Slots 0 to 2 are filled by tag or by the include; slots 3 to
        // 9 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which onFieldChange below ties to the included sort binding.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[5]
            , (SortOptionsBindingBase) bindings[2]
            , (TextView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, then invalidates the nested binding so its own pass
                // also runs.
                mDirtyFlags = 0x2L;
        }
        sortStudentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending while either this object or the included layout has work
        // left.
        if (sortStudentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included sort binding. Any other id falls through and
                // returns false.
                return onChangeSortStudentLayout((SortOptionsBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortStudentLayout(SortOptionsBindingBase SortStudentLayout, int fieldId) {
        // Only BR._all, meaning every property changed, sets 0x1 and returns true so the base
        // class schedules a rebind. Any other property id returns false.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass, so both are refreshed together.
        executeBindingsOn(sortStudentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
