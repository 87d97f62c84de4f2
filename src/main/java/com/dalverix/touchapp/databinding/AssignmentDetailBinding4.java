/*
 * Binds an assignment-detail screen. The constructor maps 44 views out of the inflated tree into
 * the base class's fields, then marks everything dirty so a first binding pass runs.
 * setAssignmentDetail stores an AssignmentDetailResponse, raises dirty bit 0x1 and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and writes
 * the assignment's title, start date and due date into three heading TextViews. Only that one
 * variable is bound; every other view is only exposed as a field for callers to wire up.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.assignment.AssignmentDetail;
import com.dalverix.touchapp.model.entity.response.AssignmentDetailResponse;

public class AssignmentDetailBinding4 extends AssignmentDetailBindingBase  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 5 to 43 are found this way. Slots 0 to 4
     * are not listed here, and their tags are cleared in the constructor once the array is filled.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.assignmentAppbarLout, 5);
        sViewsWithIds.put(R.id.cToolbar, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.assignmentEnded, 8);
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.lblTitle, 10);
        sViewsWithIds.put(R.id.lblDot, 11);
        sViewsWithIds.put(R.id.descLayout, 12);
        sViewsWithIds.put(R.id.lblDesc, 13);
        sViewsWithIds.put(R.id.lblDot2, 14);
        sViewsWithIds.put(R.id.txtAssignmentDesc, 15);
        sViewsWithIds.put(R.id.startDateLayout, 16);
        sViewsWithIds.put(R.id.lblStartDate, 17);
        sViewsWithIds.put(R.id.lblDot3, 18);
        sViewsWithIds.put(R.id.endDateLayout, 19);
        sViewsWithIds.put(R.id.lblEndDate, 20);
        sViewsWithIds.put(R.id.lblDot4, 21);
        sViewsWithIds.put(R.id.statusLayout, 22);
        sViewsWithIds.put(R.id.lblStatus, 23);
        sViewsWithIds.put(R.id.lblDot6, 24);
        sViewsWithIds.put(R.id.txtStatus, 25);
        sViewsWithIds.put(R.id.lockAfterDateLayout, 26);
        sViewsWithIds.put(R.id.lblLockAfterDate, 27);
        sViewsWithIds.put(R.id.lblDot7, 28);
        sViewsWithIds.put(R.id.txtLockAfterDueDate, 29);
        sViewsWithIds.put(R.id.subRequireLayout, 30);
        sViewsWithIds.put(R.id.lblSubRequire, 31);
        sViewsWithIds.put(R.id.lblDot8, 32);
        sViewsWithIds.put(R.id.txtSubRequire, 33);
        sViewsWithIds.put(R.id.routFileView, 34);
        sViewsWithIds.put(R.id.txtTitleViewFile, 35);
        sViewsWithIds.put(R.id.lblDot5, 36);
        sViewsWithIds.put(R.id.noAttachmentsTv, 37);
        sViewsWithIds.put(R.id.customFileLout, 38);
        sViewsWithIds.put(R.id.filelist, 39);
        sViewsWithIds.put(R.id.btnSubmitAssignment, 40);
        sViewsWithIds.put(R.id.loutAssignmentMemberDetails, 41);
        sViewsWithIds.put(R.id.assignmentDetailsTabLout, 42);
        sViewsWithIds.put(R.id.assignmentDetailsViewPager, 43);
    }
    /**
     * Bit 0x1 means the assignmentDetail variable changed and 0x2 means a full invalidation.
     * Starting at -1 sets every bit, but invalidateAll in the constructor then replaces the value
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AssignmentDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // 44 is the array size, one more than the highest slot (43) in sViewsWithIds, so every
        // mapped view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private AssignmentDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the view type the base constructor expects, so the order
        // must match that constructor's parameters exactly. A type mismatch fails with
        // ClassCastException at inflation, and a same-type swap silently puts the wrong view in a
        // field.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (TabLayout) bindings[42]
            , (ViewPager) bindings[43]
            , (TextView) bindings[8]
            , (Button) bindings[40]
            , (CollapsingToolbarLayout) bindings[6]
            , (LinearLayout) bindings[38]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[19]
            , (RecyclerView) bindings[39]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[36]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[20]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[31]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[26]
            , (LinearLayout) bindings[41]
            , (TextView) bindings[37]
            , (CoordinatorLayout) bindings[0]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[30]
            , (RelativeLayout) bindings[9]
            , (Toolbar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[29]
            , (TextView) bindings[25]
            , (TextView) bindings[33]
            , (TextView) bindings[35]
            );
        // These are the five views at slots 0 to 4, the ones sViewsWithIds does not list; their
        // tags are reset to null after mapping.
        this.coordinatorLayout.setTag(null);
        this.headingFour.setTag(null);
        this.headingOne.setTag(null);
        this.headingThree.setTag(null);
        this.toolbar.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first executeBindings pass, so the headings are written even if
        // setAssignmentDetail is never called; in that case they get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x2 alone is enough: every binding test uses
            // mask 0x3, which 0x2 satisfies.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use, so a flag raised on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAssignmentDetail(AssignmentDetailResponse AssignmentDetail) {
        // Setting the same object again still raises the flag and rebinds, because there is no
        // equality check.
        this.assignmentDetail = AssignmentDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 148 changed; setVariable routes that
        // same id back to this setter.
        notifyPropertyChanged(148);
        // Only schedules executeBindings; the views stay unchanged until that pass runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called while the pass is
        // running then sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assignmentDetailAssignmentStartDate = null;
        java.lang.String assignmentDetailAssignmentAssignmentDueDate = null;
        java.lang.String assignmentDetailAssignmentAssignmentTitle = null;
        AssignmentDetailResponse assignmentDetail = this.assignmentDetail;
        AssignmentDetail assignmentDetailAssignment = null;

        // Mask 0x3 matches either a variable change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null response yields a null assignment, which leaves all three strings null.
            assignmentDetailAssignment = assignmentDetail != null ? assignmentDetail.getAssignment() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (assignmentDetailAssignment != null) {
                assignmentDetailAssignmentStartDate = assignmentDetailAssignment.getStartDate();
                assignmentDetailAssignmentAssignmentDueDate = assignmentDetailAssignment.getDueDate();
                assignmentDetailAssignmentAssignmentTitle = assignmentDetailAssignment.getAssignmentTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setAssignmentDetail(null), dirtyFlags is 0x1 and the mask test
            // passes. The assignment is null, so each of the three headings is given null text.
            TextViewBindingAdapter.setText(this.headingFour, assignmentDetailAssignmentStartDate);
            TextViewBindingAdapter.setText(this.headingOne, assignmentDetailAssignmentAssignmentTitle);
            TextViewBindingAdapter.setText(this.headingThree, assignmentDetailAssignmentAssignmentDueDate);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 148:
                setAssignmentDetail((AssignmentDetailResponse) variable);
                return true;
        }
        return false;
    }
}
