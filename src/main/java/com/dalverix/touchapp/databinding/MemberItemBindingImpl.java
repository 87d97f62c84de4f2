/*
 * Binds a Member into one member row. The avatar is shown or hidden by chkCreatedByUserId,
 * rollNoText gets the roll number, and StudentAdapter.loadStudentImage loads the profile image.
 * nameText gets the display name, or first and last name joined by a space when the display name
 * is null. setMember stores the member, sets bit 0x2 and requests a rebind. executeBindings takes
 * and clears mDirtyFlags under the lock, then sets further bits on its local copy to decide
 * whether first and last name must be read.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MemberAdapter;
import com.dalverix.touchapp.adapter.StudentAdapter;
import com.dalverix.touchapp.model.entity.group.Member;

public class MemberItemBindingImpl extends MemberItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container (slot 5) and the divider (slot 6) are found by id. Slots 0 to 4 are found
        // by binding tag.
        sViewsWithIds.put(R.id.image_layout, 5);
        sViewsWithIds.put(R.id.view, 6);
    }

    public MemberItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root view, which is exposed here as infoLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            );
        // Clears the tags on the five views found by tag, slots 0 to 4.
        this.avatar.setTag(null);
        this.infoLayout.setTag(null);
        this.rollNoText.setTag(null);
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind and bit 0x2 marks a new member, and executeBindings
                // tests both with mask 0x6. This also replaces the all-ones initial value, so the
                // first pass runs before any member is set.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMemberActions(MemberAdapter memberActions) {
        this.memberActions = memberActions;
    }

    @Override
    public void setMember(Member member) {
        this.member = member;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean chkCreatedByUserId = false;
        java.lang.String memberFirstName = null;
        java.lang.String memberDisplayName = null;
        int avatarVISIBLEAvatarGONE = 0;
        java.lang.String memberProfileImageURL = null;
        java.lang.String concatStringJavaLangStringMemberLastName = null;
        java.lang.String concatString = null;
        java.lang.String memberRollNo = null;
        java.lang.String memberLastName = null;
        boolean memberDisplayNameIsEmpty = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all getters in this pass run on the same member.
        com.dalverix.touchapp.model.entity.group.Member member = this.member;
        if ((dirtyFlags & 0x6L) != 0) {
                // A null member leaves chkCreatedByUserId false and every string null. The avatar
                // is then hidden, and the name falls to the first-and-last branch.
                if (member != null) {
                    // read member.profileImageURL
                    memberProfileImageURL = member.getProfileImageURL();
                    // read member.chkCreatedByUserId
                    chkCreatedByUserId = member.isChkCreatedByUserId();
                    // read member.rollNo
                    memberRollNo = member.getRollNo();
                    // read member.displayName
                    memberDisplayName = member.getDisplayName();
                }
                // Bits 0x40 and 0x20 are set only on the local copy and record which visibility
                // branch applies. The stored flags stay cleared.
                if((dirtyFlags & 0x6L) != 0) {
                    if(chkCreatedByUserId) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read chkCreatedByUserId ? View.VISIBLE : View.GONE
                avatarVISIBLEAvatarGONE = ((chkCreatedByUserId) ? 0 : 8);
                // read member.displayName == null
                memberDisplayNameIsEmpty = memberDisplayName == null;
                // Bit 0x10 means the name must be built from first and last name, and 0x8 means
                // displayName is used as it is. Only 0x10 gates the block below, so those two
                // getters run only when needed.
                if((dirtyFlags & 0x6L) != 0) {
                    if(memberDisplayNameIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Example: firstName "Ann" and lastName "Lee" give "Ann " and then "Ann Lee". With a null
        // member both stay null, and the result is "null null".
        if ((dirtyFlags & 0x10L) != 0) {
                if (member != null) {
                    // read member.firstName
                    memberFirstName = member.getFirstName();
                    // read member.lastName
                    memberLastName = member.getLastName();
                }

                // read member.firstName + " "
                concatStringJavaLangStringMemberLastName = (memberFirstName) + (" ");
                // read member.firstName + " " + member.lastName
                concatString = (concatStringJavaLangStringMemberLastName) + (memberLastName);
        }
        // When displayName is null, concatString was built because 0x10 was set. Otherwise
        // concatString stays null and is not chosen.
        if ((dirtyFlags & 0x6L) != 0) {
                // read member.displayName == null ? member.firstName + " " + member.lastName : member.displayName
                memberDisplayName = ((memberDisplayNameIsEmpty) ? concatString : memberDisplayName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A true chkCreatedByUserId gives 0 (View.VISIBLE), and false gives 8 (View.GONE).
            this.avatar.setVisibility(avatarVISIBLEAvatarGONE);
            TextViewBindingAdapter.setText(this.rollNoText, memberRollNo);
            TextViewBindingAdapter.setText(this.nameText, memberDisplayName);
            StudentAdapter.loadStudentImage(this.profileImage, memberProfileImageURL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 69:
                // Id 69 matches setMember. setMemberActions has no case here, so setVariable
                // returns false for any other id.
                setMember((Member) variable);
                return true;
        }
        return false;
    }
}
