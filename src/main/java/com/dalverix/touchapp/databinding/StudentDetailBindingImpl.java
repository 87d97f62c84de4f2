/*
 * Binds a StudentDetail to a row. The name comes from the user_display_name string resource with
 * first and last name, the roll number from student_roll_number with the roll number, and the
 * photo goes through StudentAdapter.loadStudentImage. The roll-number view is set GONE when the
 * roll number is null. The setter sets bit 0x2 and invalidateAll() sets bit 0x4, and
 * executeBindings() works when either is set. The LinearLayout in slot 0 is kept in mboundView0
 * because StudentDetailBinding declares no field for it.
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
import com.dalverix.touchapp.model.entity.student.StudentDetail;

public class StudentDetailBindingImpl extends StudentDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 holds selectionView, slot 5 the CheckBox and slot 6 optionsImage. None of them is
     * written by executeBindings().
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.select_std_checkbox, 5);
        sViewsWithIds.put(R.id.imgdots, 6);
    }
    /**
     * The LinearLayout from slot 0. Only its tag is touched here.
     */
    private final LinearLayout mboundView0;

    public StudentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (CheckBox) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rollNumberText.setTag(null);
        this.studentNameText.setTag(null);
        this.studentProfileImage.setTag(null);
        setRootTag(root);
        // Sets 0x4 over the all-ones start value, so the first pass formats both resource strings
        // with null arguments when no StudentDetail is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the refresh bit is 0x4 and the setter uses 0x2. executeBindings() therefore tests mask
                // 0x6 (0x4 | 0x2).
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
    public void setStudentDetail(StudentDetail StudentDetail) {
        this.mStudentDetail = StudentDetail;
        synchronized(this) {
            // This setter uses bit 0x2, unlike the 0x1 used by the other row bindings. Any test in
            // executeBindings() must include 0x2.
            mDirtyFlags |= 0x2L;
        }
        // 130 is the id that setVariable matches.
        notifyPropertyChanged(130);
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
        java.lang.String studentDetailRollNo = null;
        java.lang.String androidStringStudentRollNumberStudentDetailRollNo = null;
        int studentDetailRollNoNullable0x4 = 0;
        java.lang.String studentDetailStudentFirstName = null;
        java.lang.String studentDetailStudentLastName = null;
        java.lang.String androidStringUserDisplayNameStudentDetailStudentFirstNameStudentDetailStudentLastNa = null;
        java.lang.String studentDetailStudentProfileImageUrl = null;
        boolean studentDetailRollNoNullable = false;
        com.dalverix.touchapp.model.entity.student.StudentDetail studentDetail = mStudentDetail;

        if ((dirtyFlags & 0x6L) != 0) {
                // If studentDetail is null, all four values stay null. Formatting below still
                // runs, the roll-number view is hidden, and the image loader gets a null URL.
                if (studentDetail != null) {
                    // read studentDetail.studentFirstName
                    studentDetailStudentFirstName = studentDetail.getStudentFirstName();
                    // read studentDetail.studentLastName
                    studentDetailStudentLastName = studentDetail.getStudentLastName();
                    // read studentDetail.rollNo
                    studentDetailRollNo = studentDetail.getRollNo();
                    // read studentDetail.studentProfileImageUrl
                    studentDetailStudentProfileImageUrl = studentDetail.getStudentProfileImageUrl();
                }

                // getResources() from the text view resolves the string. user_display_name
                // receives first name and then last name as its two format arguments.
                androidStringUserDisplayNameStudentDetailStudentFirstNameStudentDetailStudentLastNa = this.studentNameText.getResources().getString(R.string.user_display_name, studentDetailStudentFirstName, studentDetailStudentLastName);
                    // The roll-number text is built even when rollNo is null. It is still written,
                    // but the view is set GONE later in this pass.
                    androidStringStudentRollNumberStudentDetailRollNo = this.rollNumberText.getResources().getString(R.string.student_roll_number, studentDetailRollNo);
                    // read (studentDetail.rollNo) == (null)
                    studentDetailRollNoNullable = (studentDetailRollNo) == (null);
                // Bit 0x10 marks a null rollNo and 0x8 a present one, set on the local copy only.
                if((dirtyFlags & 0x6L) != 0) {
                    if(studentDetailRollNoNullable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read (studentDetail.rollNo) == (null) ? View.GONE : View.VISIBLE
                studentDetailRollNoNullable0x4 = ((studentDetailRollNoNullable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: rollNo "7" shows the student_roll_number text built with "7" and stays
            // VISIBLE, while a null rollNo gets GONE. An empty string counts as present.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rollNumberText, androidStringStudentRollNumberStudentDetailRollNo);
            this.rollNumberText.setVisibility(studentDetailRollNoNullable0x4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.studentNameText, androidStringUserDisplayNameStudentDetailStudentFirstNameStudentDetailStudentLastNa);
            com.dalverix.touchapp.adapter.StudentAdapter.loadStudentImage(this.studentProfileImage, studentDetailStudentProfileImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 130 is handled and others return false. Under 130, a value that is not a
        // StudentDetail throws ClassCastException.
        switch (variableId) {
            case 130:
                setStudentDetail((StudentDetail) variable);
                return true;
        }
        return false;
    }
}
