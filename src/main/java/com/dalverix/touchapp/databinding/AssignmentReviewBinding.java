/*
 * Builds the binding for the assignment review layout. It maps the inflated view tree into a
 * 31-slot array, casts each slot to its view type and hands them all to the superclass in one
 * constructor call. The layout binds no variables and observes no objects. After construction the
 * binding only tracks a single dirty bit, and a pass just clears it without touching any view.
 * Screen code works with the exposed view fields directly.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;

public class AssignmentReviewBinding extends AbstractAssignmentReviewBinding {

    /**
     * No included layout carries its own binding, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and toolbar,
     * have no entry because they are located by their binding tags rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.routStudDesc, 2);
        sViewsWithIds.put(R.id.titleStudName, 3);
        sViewsWithIds.put(R.id.lblDot, 4);
        sViewsWithIds.put(R.id.textStudentName, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.lblTitle, 7);
        sViewsWithIds.put(R.id.lblDot1, 8);
        sViewsWithIds.put(R.id.txtAssignmentName, 9);
        sViewsWithIds.put(R.id.descLayout, 10);
        sViewsWithIds.put(R.id.lblDesc, 11);
        sViewsWithIds.put(R.id.lblDot2, 12);
        sViewsWithIds.put(R.id.txtAssignmentSubDesc, 13);
        sViewsWithIds.put(R.id.endDateLayout, 14);
        sViewsWithIds.put(R.id.txtTitleAssignmentSubDate, 15);
        sViewsWithIds.put(R.id.lblDot3, 16);
        sViewsWithIds.put(R.id.txtAssignmentSubDate, 17);
        sViewsWithIds.put(R.id.fileLayout, 18);
        sViewsWithIds.put(R.id.txtTitleFileSubmited, 19);
        sViewsWithIds.put(R.id.lblDot4, 20);
        sViewsWithIds.put(R.id.noAttachmentsTv, 21);
        sViewsWithIds.put(R.id.customFileLout, 22);
        sViewsWithIds.put(R.id.filelist, 23);
        sViewsWithIds.put(R.id.routReviewGrade, 24);
        sViewsWithIds.put(R.id.txtTitleReviewGrade, 25);
        sViewsWithIds.put(R.id.btnSelSticker, 26);
        sViewsWithIds.put(R.id.imgSelectedSticker, 27);
        sViewsWithIds.put(R.id.edtAssignmentReviewContent, 28);
        sViewsWithIds.put(R.id.btnSaveAssignmentReview, 29);
        sViewsWithIds.put(R.id.btnSubmitAssignmentReview, 30);
    }

    /**
     * Dirty bits awaiting a pass. The constructor's invalidateAll replaces the initial all-ones
     * value with 1.
     */
    private long mDirtyFlags = -1L;

    public AssignmentReviewBinding(DataBindingComponent bindingComponent, View root) {
        // 31 is the array size and must be one past the highest slot in sViewsWithIds, which is
        // 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private AssignmentReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each slot from 0 to 30 is passed
        // exactly once. Each cast must match the view type in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[29]
                , (Button) bindings[26]
                , (Button) bindings[30]
                , (LinearLayout) bindings[22]
                , (RelativeLayout) bindings[10]
                , (EditText) bindings[28]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[18]
                , (RecyclerView) bindings[23]
                , (ImageView) bindings[27]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[3]
                , (Toolbar) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[25]
        );

        // Clears the lookup tags on the two views found by tag, now that both are held in fields.
        this.root.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this binding uses, and it means a full refresh is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means no executeBindings pass has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so an invalidation that arrives during the
        // pass survives for the next one. No further work follows because no view here takes a
        // bound value.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects, no change can ever mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout has a binding id.
        return false;
    }
}
