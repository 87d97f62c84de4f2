/*
 * Binds one AssignmentAssignMember to a member row. setAssignMember or invalidateAll marks a dirty
 * bit and schedules a rebind; executeBindings later copies the pending bits, clears them under a
 * lock, and pushes the avatar URL, the roll number and a display name into the views. The name is
 * the member's displayName when it is not null, and otherwise firstName and lastName joined by a
 * space. Bits 0x4 and 0x8 are set only on the local copy inside one executeBindings call, to
 * record which name branch was taken.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.AssignmentMemberAdapter;
import com.dalverix.touchapp.model.entity.assignment.AssignmentAssignMember;

public class AssignmentMemberBindingImpl extends AssignmentMemberBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loutBaseDetail, 4);
        sViewsWithIds.put(R.id.txtTitleRollNo, 5);
        // Views found by id go to slots 4, 5 and 6 of the seven-slot array. Slots 0 to 3 come from
        // binding tags, and those are the views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.btnReview, 6);
    }
    /**
     * Holds the root RelativeLayout here because the base class keeps no field for it.
     */
    private final RelativeLayout mboundView0;

    public AssignmentMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssignmentMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.img.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.member.setTag(null);
        this.memberName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to force a full rebind, because every read in
                // executeBindings tests 0x3, which covers both 0x1 and 0x2.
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

    /**
     * Returns false for any variable id other than 11, so a caller binding by id can tell that the
     * value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id notified for the assign member
        if (11 == variableId) {
            setAssignMember((AssignmentAssignMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssignMember(AssignmentAssignMember AssignMember) {
        // The member is stored before bit 0x1 is set and the rebind is requested, so the scheduled
        // executeBindings sees the new value.
        this.mAssignMember = AssignMember;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 11 changed; the view update itself still
        // waits for the rebind requested next.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one object even if setAssignMember runs
        // meanwhile.
        AssignmentAssignMember assignMember = mAssignMember;
        String assignMemberProfileImageURL = null;
        boolean assignMemberDisplayNameEmpty = false;
        String javaLangStringAssignMemberRollNo = null;
        String assignMemberDisplayName = null;
        String memberNamedroidxdatabindingObservableStringGetAssignMemberDisplayName = null;
        String assignMemberDisplayNamejavaLangStringId32AssignMemberFirstNamejavaLangStringId33AssignMemberLastName = null;
        String assignMemberFirstName = null;
        String assignMemberFirstNamejavaLangStringId32 = null;
        String assignMemberLastName = null;

        // When the member is null, all three values stay null and displayName counts as null, so
        // the fallback name branch runs too.
        if ((dirtyFlags & 0x3L) != 0) {


                if (assignMember != null) {
                    // read assignMember.rollNo
                    javaLangStringAssignMemberRollNo = assignMember.getRollNo();
                    // read assignMember.displayName
                    assignMemberDisplayName = assignMember.getDisplayName();
                    // read assignMember.profileImageURL
                    assignMemberProfileImageURL = assignMember.getProfileImageURL();
                }


            // read assignMember.displayName == null
            assignMemberDisplayNameEmpty = (assignMemberDisplayName) == (null);
            // Records which name source applies: 0x8 for a null displayName, 0x4 otherwise. Only
            // the local copy of the flags changes.
            if ((dirtyFlags & 0x3L) != 0) {
                if (assignMemberDisplayNameEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // For example, firstName A and lastName B with no displayName give the text "A B". Java
        // string concatenation turns a null part into the word null.
        if ((dirtyFlags & 0x8L) != 0) {


                if (assignMember != null) {
                    // read assignMember.firstName
                    assignMemberFirstName = assignMember.getFirstName();
                    // read assignMember.lastName
                    assignMemberLastName = assignMember.getLastName();
                }


                // read assignMember.firstName + ' '
                assignMemberFirstNamejavaLangStringId32 = assignMemberFirstName + " ";
            // read assignMember.firstName + ' ' + assignMember.lastName
            assignMemberDisplayNamejavaLangStringId32AssignMemberFirstNamejavaLangStringId33AssignMemberLastName = assignMemberFirstNamejavaLangStringId32 + assignMemberLastName;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Chooses the name text from the branch recorded above; the joined value was built
            // only when 0x8 was set.
            if (assignMemberDisplayNameEmpty) {
                {
                    memberNamedroidxdatabindingObservableStringGetAssignMemberDisplayName = assignMemberDisplayNamejavaLangStringId32AssignMemberFirstNamejavaLangStringId33AssignMemberLastName;
                }
            }
            else {
                {
                    memberNamedroidxdatabindingObservableStringGetAssignMemberDisplayName = assignMemberDisplayName;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar URL is passed on even when it is null. All three views are set together
            // whenever 0x1 or 0x2 was pending.
            AssignmentMemberAdapter.loadAvatar(this.img, assignMemberProfileImageURL);
            TextViewBindingAdapter.setText(this.member, javaLangStringAssignMemberRollNo);
            TextViewBindingAdapter.setText(this.memberName, memberNamedroidxdatabindingObservableStringGetAssignMemberDisplayName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assignMember
        flag 1 (0x2L): null
        flag 2 (0x4L): assignMember.displayName != null
        flag 3 (0x8L): assignMember.displayName == null
    flag mapping end*/
}
