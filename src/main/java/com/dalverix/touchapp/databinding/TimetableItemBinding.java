/*
 * Shows one timetable lecture in a list item. setLecture stores it, sets dirty bit 0x1 and
 * requests a rebind; executeBindings copies the lecture's name, teacher, times and order into the
 * views. The division row is made invisible while the lecture has no start time. invalidateAll
 * sets bit 0x2, so the first bind and any full refresh run the same code as a lecture change.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;

public class TimetableItemBinding extends TimetableItemBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are mapped here, at slots 7 and 8; slots 1 to 6 are
     * bound views and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The root RelativeLayout. The view with id mainRelative, at slot 7, is passed to the base as
     * loutDetail rather than stored here.
     */
    private final RelativeLayout mainRelative;
    
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRelative, 7);
        sViewsWithIds.put(R.id.txtTo, 8);
    }

    public TimetableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TimetableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: slot 5 becomes lectureNameView and slot 6
        // becomes teacherName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dalverix.touchapp.util.CircularTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of the six bound views and the root after mapping; the id-only views are
        // left alone.
        this.lectureNameView.setTag(null);
        this.divisionLayout.setTag(null);
        this.mainRelative = (android.widget.RelativeLayout) bindings[0];
        this.mainRelative.setTag(null);
        this.orderView.setTag(null);
        this.teacherName.setTag(null);
        this.fromTime.setTag(null);
        this.toTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; with 0x1 it forms the 0x3 mask tested in
                // executeBindings.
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
     * Sets the field before the dirty bit, so a pass that reads the bit under the lock also sees
     * this lecture. Id 56 must match the case in setVariable.
     */
    @Override
    public void setLecture(TimeTableLecture Lecture) {
        this.lecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalverix.touchapp.model.entity.timetable.TimeTableLecture lecture = this.lecture;
        java.lang.String orderText = null;
        boolean fromTimeNotNull = false;
        int orderDataMInt = 0;
        java.lang.String lectureDataMFromTime = null;
        java.lang.String lectureDataMLectureName = null;
        java.lang.String lectureDataMToTime = null;
        java.lang.String lectureDataMTeacherName = null;

        // Skips all work when neither bit 0x1 nor 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null lecture leaves every text null and order at 0: the badge shows "0", the
                // texts clear and the division row becomes invisible.
                if (lecture != null) {
                    // read lecture.lectureName
                    lectureDataMLectureName = lecture.getLectureName();
                    // read lecture.teacherName
                    lectureDataMTeacherName = lecture.getTeacherName();
                    // read lecture.toTime
                    lectureDataMToTime = lecture.getToTime();
                    // read lecture.fromTime
                    lectureDataMFromTime = lecture.getFromTime();
                    // read lecture.order
                    orderDataMInt = lecture.getOrder();
                }


                // read lecture.fromTime != null
                fromTimeNotNull = (lectureDataMFromTime) != (null);
                // read String.valueOf(lecture.order)
                orderText = String.valueOf(orderDataMInt);
            // Records which branch of the start-time check was taken, 0x8 for present and 0x4 for
            // null, in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(fromTimeNotNull) {
                        dirtyFlags |= 0x8L;
                    }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }
    }
        // For example, a lecture with order 3 and fromTime "09:00" gives orderText "3" and a
        // VISIBLE division row. With fromTime null the row is INVISIBLE, but the order still
        // shows.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lectureNameView, lectureDataMLectureName);
            this.divisionLayout.setVisibility(fromTimeNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderView, orderText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.teacherName, lectureDataMTeacherName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fromTime, lectureDataMFromTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toTime, lectureDataMToTime);
        }
    }

    /**
     * Only id 56 is accepted; other ids return false and leave the lecture unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 56:
                setLecture((TimeTableLecture) variable);
                return true;
        }
        return false;
    }
}
