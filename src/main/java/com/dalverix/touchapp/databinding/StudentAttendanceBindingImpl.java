/*
 * Binds one StudentAttendanceList to a row. The profile image goes through
 * AttendanceAdapter.loadStudentImage, the member name is written, and the roll number is written
 * but hidden with View.GONE when null. setStudentAttendance sets bit 0x1 and invalidateAll() sets
 * 0x4. executeBindings() copies and clears the flags under the lock, and if either bit is set it
 * reads three getters and writes four view properties. setVariable maps id 27 to the setter.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.response.StudentAttendanceList;

public class StudentAttendanceBindingImpl extends StudentAttendanceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only selectionImage, in slot 4, is found by id. It is passed as the second constructor
     * argument and never written here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectionImage, 4);
    }

    public StudentAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 the RelativeLayout, 1 the profile image, 2 the name, 3 the roll number, 4
        // selectionImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StudentAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.attendanceLayout.setTag(null);
        this.memberProfileImage.setTag(null);
        this.memberRollNo.setTag(null);
        this.memberName.setTag(null);
        setRootTag(root);
        // Sets 0x4 over the all-ones start value, so the first pass writes the views even before a
        // StudentAttendanceList is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this class the refresh bit is 0x4 and the setter bit is 0x1. executeBindings() therefore
                // tests mask 0x5 (0x4 | 0x1) rather than 0x3.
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
    public void setStudentAttendance(StudentAttendanceList StudentAttendance) {
        this.mStudentAttendance = StudentAttendance;
        synchronized(this) {
            // 0x1 is this setter's bit. It combines with a pending 0x4, and either one passes mask
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        // 27 matches the case in setVariable.
        notifyPropertyChanged(27);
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
        int studentAttendanceMemberRollNoNullable0x2 = 0;
        java.lang.String studentAttendanceMemberProfileImageUrl = null;
        java.lang.String studentAttendanceMemberName = null;
        java.lang.String studentAttendanceMemberRollNo = null;
        boolean studentAttendanceMemberRollNoNullable = false;
        com.dalverix.touchapp.model.entity.response.StudentAttendanceList studentAttendance = mStudentAttendance;

        if ((dirtyFlags & 0x5L) != 0) {
                // If studentAttendance is null, all three strings stay null. The roll number is
                // then hidden, the name gets null text and the image loader gets a null URL.
                if (studentAttendance != null) {
                    // read studentAttendance.memberProfileImageUrl
                    studentAttendanceMemberProfileImageUrl = studentAttendance.getMemberProfileImageUrl();
                    // read studentAttendance.memberName
                    studentAttendanceMemberName = studentAttendance.getMemberName();
                    // read studentAttendance.memberRollNo
                    studentAttendanceMemberRollNo = studentAttendance.getMemberRollNo();
                }

                // read (studentAttendance.memberRollNo) == (null)
                studentAttendanceMemberRollNoNullable = (studentAttendanceMemberRollNo) == (null);
            // Bit 0x10 marks a null roll number and 0x8 a present one. Both go only into the local
            // copy, not mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(studentAttendanceMemberRollNoNullable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read (studentAttendance.memberRollNo) == (null) ? View.GONE : View.VISIBLE
                studentAttendanceMemberRollNoNullable0x2 = ((studentAttendanceMemberRollNoNullable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalverix.touchapp.adapter.AttendanceAdapter.loadStudentImage(this.memberProfileImage, studentAttendanceMemberProfileImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberRollNo, studentAttendanceMemberRollNo);
            // Example: roll number "12" is written and made VISIBLE, while a null roll number is
            // written as null and made GONE. An empty string is not null, so that view stays
            // VISIBLE.
            this.memberRollNo.setVisibility(studentAttendanceMemberRollNoNullable0x2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.memberName, studentAttendanceMemberName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 27 is handled and other ids return false. Under 27, a value of another type
        // throws ClassCastException.
        switch (variableId) {
            case 27:
                setStudentAttendance((StudentAttendanceList) variable);
                return true;
        }
        return false;
    }
}
