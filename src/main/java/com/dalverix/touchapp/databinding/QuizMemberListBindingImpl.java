/*
 * Binds one quiz member row. setMemberList stores the member, marks bit 0x1 and requests a rebind.
 * executeBindings then loads the avatar, picks the name to show, and sets the roll number text and
 * the visibility of two texts. Besides the stored bits 0x1 (new member) and 0x4 (full rebind),
 * executeBindings adds branch bits to its local copy of the flags. It sets 0x8 or 0x10 for a roll
 * number present or absent, and 0x20 or 0x40 for a display name present or absent. First and last
 * names are read only in the 0x40 branch.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.adapter.QuizMemberAdapter;
import com.dalverix.touchapp.model.entity.quiz.QuizMemberList;

@SuppressWarnings({"deprecation", "unchecked", "UnnecessaryLocalVariable"})
public class QuizMemberListBindingImpl extends QuizMemberListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have no binding expression, so mapBindings finds them by id and puts
        // them in slots 5 and 6. The other slots come from binding tags.
        sViewsWithIds.put(R.id.loutBaseDetail, 5);
        sViewsWithIds.put(R.id.viewResultbtn, 6);
    }

    // views
    private final RelativeLayout mRootLayout;

    // Every bit stays set until the constructor's invalidateAll sets the word to 0x4.
    private long mDirtyFlags = -1;

    public QuizMemberListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private QuizMemberListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 fills mRollNoText and slot 3 fills mFullNameText. Only the tagged views get their
        // tags cleared below; the views in slots 5 and 6 are left as found.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (Button) bindings[6]
        );
        this.mProfileImage.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDisplayNameText.setTag(null);
        this.mRollNoText.setTag(null);
        this.mFullNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setMemberList(QuizMemberList MemberList) {
        this.mMemberList = MemberList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizMemberList memberList = this.mMemberList;
        int memberListRollNoVisibility = 0;
        String memberListProfileImageURL = null;
        String stringValueOfMemberListRollNo = null;
        String memberListFullName = null;
        boolean memberListDisplayNameJavaLangObjectNull = false;
        String memberListLastNameMemberListFirstName = null;
        String memberListLastName = null;
        boolean memberListRollNoJavaLangObjectNull = false;
        String memberListRollNo = null;
        String memberListDisplayName = null;
        String memberListFirstName = null;
        String memberListDisplayNameOrFullName = null;

        // 0x5 covers a new member (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            if (memberList != null) {
                // read memberList.profileImageURL
                memberListProfileImageURL = memberList.getProfileImageURL();
                // read memberList.DisplayName
                memberListDisplayName = memberList.getDisplayName();
                // read memberList.RollNo
                memberListRollNo = memberList.getRollNo();
            }


            // read memberList.DisplayName == null
            memberListDisplayNameJavaLangObjectNull = (memberListDisplayName) == (null);
            // read "" + memberList.RollNo
            stringValueOfMemberListRollNo = "" + memberListRollNo;
            // read memberList.RollNo == null
            memberListRollNoJavaLangObjectNull = (memberListRollNo) == (null);
            // The branch bits go only into the local dirtyFlags. They steer this pass alone and
            // never reach mDirtyFlags.
            if ((dirtyFlags & 0x5L) != 0) {
                if (memberListDisplayNameJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (memberListRollNoJavaLangObjectNull) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }


            // read memberList.RollNo == null ? GONE : VISIBLE
            memberListRollNoVisibility = ((memberListRollNoJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: a null display name with first "Ana" and last "Ruiz" sets 0x40 and builds "Ana
        // Ruiz". With a null member both names stay null, and the result is the string "null
        // null".
        if ((dirtyFlags & 0x40L) != 0) {

            if (memberList != null) {
                // read memberList.lastName
                memberListLastName = memberList.getLastName();
                // read memberList.firstName
                memberListFirstName = memberList.getFirstName();
            }


            // read (memberList.firstName) + (" ")
            memberListLastNameMemberListFirstName = memberListFirstName + " ";


            // read ((memberList.firstName) + (" ")) + (memberList.lastName)
            memberListFullName = memberListLastNameMemberListFirstName + memberListLastName;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // the full name stands in for a missing display name
            memberListDisplayNameOrFullName = ((memberListDisplayNameJavaLangObjectNull) ? (memberListFullName) : (memberListDisplayName));
        }
        // Example: roll number "12" shows both the roll and full-name texts, and the roll text
        // reads "12". A null roll number hides both texts, while the roll text still receives the
        // string "null" from "" + null.
        if ((dirtyFlags & 0x5L) != 0) {

            QuizMemberAdapter.loadAvatar(this.mProfileImage, memberListProfileImageURL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDisplayNameText, memberListDisplayNameOrFullName);
            this.mRollNoText.setVisibility(memberListRollNoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRollNoText, stringValueOfMemberListRollNo);
            this.mFullNameText.setVisibility(memberListRollNoVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 65:
                setMemberList((QuizMemberList) variable);
                return true;
        }
        return false;
    }
}
