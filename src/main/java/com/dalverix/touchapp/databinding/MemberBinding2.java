/*
 * Binds a selectable member row in both directions. setMember stores a Member and requests a
 * rebind. executeBindings then fills the check box, the profile image (through
 * MemberAdapter2.loadMemberImage), the display name and the roll number. On a full invalidation it
 * also attaches checkListener, which copies the check box state back through member.setCheck
 * whenever the box changes. When the member has no display name, the row shows first and last
 * name, formatted through the R.string.space resource.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.MemberAdapter2;

public class MemberBinding2 extends MemberBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlViewItem, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout2;
    // listeners
    private InverseBindingListener checkListener = new InverseBindingListener() {
        // Runs when the check box state changes. With no member set, the new state is simply
        // dropped.
        @Override
        public void onChange() {
            // Inverse of member.check
            boolean memberCheck = checkBox.isChecked();
            // member != null
            boolean memberJavaLangObjectNull = false;
            com.dalverix.touchapp.model.entity.group.Member member = MemberBinding2.this.member;

            memberJavaLangObjectNull = (member) != (null);
            if (memberJavaLangObjectNull) {
                member.setCheck(memberCheck);
            }
        }
    };
    /**
     * Bit 0x1 means a member was set and 0x2 means a full invalidation. Bits 0x4 and 0x8 are only
     * added to the local copy during a pass, to pick the display-name branch.
     */
    private long mDirtyFlags = -1L;

    public MemberBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers slots 0 to 5. Only slot 5 (rlViewItem) is found by id; the other slots
        // have their tags cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.checkBox.setTag(null);
        this.profileImage.setTag(null);
        this.displayNameText.setTag(null);
        this.rollNoText.setTag(null);
        // The outer LinearLayout at slot 0 is not a base field, so it is kept here. The base's
        // rootLayout is the inner RelativeLayout at slot 5.
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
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
    public void setMember(com.dalverix.touchapp.model.entity.group.Member Member) {
        this.member = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberDisplayName = null;
        boolean memberCheck = false;
        java.lang.String memberProfileImageURL = null;
        java.lang.String memberDisplayNameMemberLastName = null;
        java.lang.String memberRollNo = null;
        java.lang.String memberDisplayNameMemberFirstName = null;
        java.lang.String memberDisplayNameMemberDisplayNameStringResourcesGetStringR_string_space = null;
        // (Display Name == null)
        boolean memberDisplayNameJavaLangObjectNull = false;
        com.dalverix.touchapp.model.entity.group.Member memberDisplayNameMember = this.member;

        if ((dirtyFlags & 0x3L) != 0) {
            if (memberDisplayNameMember != null) {
                memberDisplayName = memberDisplayNameMember.getDisplayName();
                memberCheck = memberDisplayNameMember.isCheck();
                memberRollNo = memberDisplayNameMember.getRollNo();
                memberProfileImageURL = memberDisplayNameMember.getProfileImageURL();
            }
            // A null member also leaves the display name null, so the fallback branch runs in that
            // case too.
            memberDisplayNameJavaLangObjectNull = (memberDisplayName) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (memberDisplayNameJavaLangObjectNull) {
                    // 0x8 selects the first-and-last-name branch below. 0x4 marks the plain
                    // display-name case and is not tested again.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // without a display name, first and last name are shown instead
        if ((dirtyFlags & 0x8L) != 0) {
            // With no member, both name parts stay null and are still passed to String.format as
            // they are.
            if (memberDisplayNameMember != null) {
                memberDisplayNameMemberLastName = memberDisplayNameMember.getLastName();
                memberDisplayNameMemberFirstName = memberDisplayNameMember.getFirstName();
            }
            memberDisplayNameMemberDisplayNameStringResourcesGetStringR_string_space = String.format(this.displayNameText.getResources().getString(com.dalverix.touchapp.R.string.space), memberDisplayNameMemberFirstName, memberDisplayNameMemberLastName);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if (memberDisplayNameJavaLangObjectNull) {
                // Example: a member whose display name is null but whose first and last names are
                // set shows the formatted pair. A non-null display name is shown as it is.
                memberDisplayName = memberDisplayNameMemberDisplayNameStringResourcesGetStringR_string_space;
            }
        }
        else {
            memberDisplayName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On later passes the listener is already attached, so a changed value here fires
            // checkListener, which writes the same value back to the member.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, memberCheck);
            MemberAdapter2.loadMemberImage(this.profileImage, memberProfileImageURL);
            TextViewBindingAdapter.setText(this.displayNameText, memberDisplayName);
            TextViewBindingAdapter.setText(this.rollNoText, memberRollNo);
        }
        // Listeners are attached only when 0x2 is set, that is after invalidateAll, not on every
        // setMember. The null first argument means no plain OnCheckedChangeListener, only the
        // inverse one.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkListener);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 137:
                // 137 is the same id that setMember reports through notifyPropertyChanged.
                setMember((com.dalverix.touchapp.model.entity.group.Member) variable);
                return true;
        }
        return false;
    }
}
