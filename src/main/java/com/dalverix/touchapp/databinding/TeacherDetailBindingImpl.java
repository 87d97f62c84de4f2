/*
 * Binds a TeacherDetail to a row. The name view shows getDisplayName(), or first and last name
 * joined by a space when that is null, and the image goes through TeacherAdapter.loadTeacherImage
 * with getProfileImageUrl(). setTeacherDetail sets bit 0x1 and invalidateAll() sets bit 0x2, and
 * executeBindings() acts when either is set. Inside a pass, local bit 0x8 selects the fallback.
 * setVariable maps id 119 to the setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.communication.TeacherDetail;

public class TeacherDetailBindingImpl extends TeacherDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // selectionView and selectTeacherCheckBox are found by id only, and executeBindings() never writes them.
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.select_teacher_checkbox, 4);
    }

    public TeacherDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 teacherContainer, 1 teacherImage, 2 teacherNameText, 3 selectionView, 4
        // selectTeacherCheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeacherDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (View) bindings[3]
            );
        // Only the three views in slots 0 to 2 have tags reset. The two views found by id keep
        // theirs.
        this.teacherContainer.setTag(null);
        this.teacherImage.setTag(null);
        this.teacherNameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes the views with null
        // data if no TeacherDetail has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a refresh and the setter sets 0x1, giving mask 0x3. Bits 0x4 and
                // 0x8 are set only on executeBindings()'s local copy to choose the name branch.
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
    public void setTeacherDetail(TeacherDetail TeacherDetail) {
        this.mTeacherDetail = TeacherDetail;
        synchronized(this) {
            // OR keeps a pending 0x2, and either bit passes mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 119 matches the case in setVariable.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherDetailDisplayName = null;
        java.lang.String teacherDetailFirstName = null;
        java.lang.String teacherDetailLastName = null;
        java.lang.String androidTeacherDetailFirstNameAndroidTeacherDetailLastNameNullable = null;
        java.lang.String teacherNameTextValue = null;
        boolean teacherDetailDisplayNameNullable = false;
        java.lang.String teacherDetailProfileImageUrl = null;
        com.dalverix.touchapp.model.entity.communication.TeacherDetail teacherDetail = mTeacherDetail;

        if ((dirtyFlags & 0x3L) != 0) {
                // If teacherDetail is null, the display name is null, so the fallback branch runs
                // and finds teacherDetail null too.
                if (teacherDetail != null) {
                    // read teacherDetail.displayName
                    teacherDetailDisplayName = teacherDetail.getDisplayName();
                    // read teacherDetail.profileImageUrl
                    teacherDetailProfileImageUrl = teacherDetail.getProfileImageUrl();
                }

                // read (teacherDetail.displayName) == (null)
                teacherDetailDisplayNameNullable = (teacherDetailDisplayName) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(teacherDetailDisplayNameNullable) {
                        // The 0x8 chosen here is what the next block tests. It lives only in the
                        // local dirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // the full name is only built when the display name is missing
        if ((dirtyFlags & 0x8L) != 0) {
            // If teacherDetail is null, both names stay null and the concatenation below gives
            // "null null".
            if (teacherDetail != null) {
                // read teacherDetail.firstName
                teacherDetailFirstName = teacherDetail.getFirstName();
                // read teacherDetail.lastName
                teacherDetailLastName = teacherDetail.getLastName();
            }
            // read teacherDetail.firstName + ' ' + teacherDetail.lastName
            java.lang.String teacherDetailFirstNameSpace = teacherDetailFirstName + " ";
            // Example: firstName "Ann" with lastName null gives "Ann null", because Java string
            // concatenation turns null into "null".
            androidTeacherDetailFirstNameAndroidTeacherDetailLastNameNullable = teacherDetailFirstNameSpace + teacherDetailLastName;
        }

        // The fallback is used only when displayName is null. An empty display name is not null
        // and is shown as is.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (teacherDetail.displayName) == (null) ? teacherDetail.firstName + ' ' + teacherDetail.lastName : teacherDetail.displayName
                teacherNameTextValue = ((teacherDetailDisplayNameNullable) ? (androidTeacherDetailFirstNameAndroidTeacherDetailLastNameNullable) : (teacherDetailDisplayName));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherNameText, teacherNameTextValue);
            // The image view and URL are passed to TeacherAdapter.loadTeacherImage. A null
            // teacherDetail passes a null URL.
            com.dalverix.touchapp.adapter.TeacherAdapter.loadTeacherImage(this.teacherImage, teacherDetailProfileImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 119 is handled and others return false. Under 119, a value that is not a
        // TeacherDetail throws ClassCastException.
        switch (variableId) {
            case 119:
                setTeacherDetail((TeacherDetail) variable);
                return true;
        }
        return false;
    }
}
