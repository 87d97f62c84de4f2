/*
 * Binds an assignment detail layout of 29 views and passes them to DetailScreenBindingBase; the
 * layout has no data variables. The public constructor has mapBindings walk the inflated tree and
 * fill a 29-slot array, with the root in slot 0 and slots 1–28 taken from the id table. The
 * private constructor casts each slot and hands it to the base by position. A single dirty bit is
 * set by invalidateAll and cleared by executeBindings, so hasPendingBindings turns false only
 * after a rebind has run.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class AssignmentDetailBinding3 extends DetailScreenBindingBase {

    /**
     * No included layouts, so mapBindings places views from the id table and the root alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; every slot must stay below the 29 given
     * to mapBindings and match the cast used for it in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adddetail_uprview, 1);
        sViewsWithIds.put(R.id.txtAssignDate, 2);
        sViewsWithIds.put(R.id.adddetail_dotimg, 3);
        sViewsWithIds.put(R.id.adddetail_btmview, 4);
        sViewsWithIds.put(R.id.alltriangle, 5);
        sViewsWithIds.put(R.id.adddetail_layout, 6);
        sViewsWithIds.put(R.id.routTitle, 7);
        sViewsWithIds.put(R.id.txtTitleSubmitedFile, 8);
        sViewsWithIds.put(R.id.lblDot, 9);
        sViewsWithIds.put(R.id.loutSubject, 10);
        sViewsWithIds.put(R.id.txtTitleAssignment, 11);
        sViewsWithIds.put(R.id.lblDot1, 12);
        sViewsWithIds.put(R.id.txtAssignmentTitle, 13);
        sViewsWithIds.put(R.id.loutDueDate, 14);
        sViewsWithIds.put(R.id.txtTilteDueDate, 15);
        sViewsWithIds.put(R.id.lblDot2, 16);
        sViewsWithIds.put(R.id.txtDueDate, 17);
        sViewsWithIds.put(R.id.txtTitleStartDate, 18);
        sViewsWithIds.put(R.id.txtStartDate, 19);
        sViewsWithIds.put(R.id.loutFileView, 20);
        sViewsWithIds.put(R.id.txtTitleFile, 21);
        sViewsWithIds.put(R.id.lblDot3, 22);
        sViewsWithIds.put(R.id.noAttachmentsTv, 23);
        sViewsWithIds.put(R.id.customAssignFileLout, 24);
        sViewsWithIds.put(R.id.loutDescView, 25);
        sViewsWithIds.put(R.id.txtTitleDesc, 26);
        sViewsWithIds.put(R.id.lblDot4, 27);
        sViewsWithIds.put(R.id.txtAssignmentDesc, 28);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public AssignmentDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // 29 is one root slot plus the 28 id entries, so adding an id to the table also needs this
        // count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private AssignmentDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base assigns these by position, so the order must follow its parameter list; a cast
        // that does not match the view type in the layout throws a ClassCastException here, and
        // swapping two entries of the same type compiles but attaches the wrong view.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (View) bindings[1]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[22]
                , (TextView) bindings[27]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[23]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[28]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[26]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
        );
        // Clears the binding tag on a view held by the base; setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        rowLayoutFive.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use, so a bit set
        // here is not lost between their read and their clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them to zero under the lock; the layout has no expressions,
        // so no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is registered to reach this.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
