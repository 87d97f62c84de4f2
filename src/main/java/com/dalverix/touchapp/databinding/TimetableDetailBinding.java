/*
 * Shows one timetable lecture in a detail row. setLecture stores the lecture, sets dirty bit 0x1
 * and requests a rebind; executeBindings later reads the lecture's fields and writes them to the
 * views. It sets text on six views and visibility on two: the division text shows only when a
 * division name exists, and the division row hides while the start time is missing. invalidateAll
 * sets bit 0x2, so the first pass and any full refresh take the same path as a lecture change.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;

public class TimetableDetailBinding extends TimetableDetailBaseBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are in this map, at slots 8 to 10. Slots 1 to 7 are
     * bound views found by their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The root RelativeLayout, kept apart from the base class's mainRelative, which is the
     * LinearLayout in slot 8.
     */
    private final RelativeLayout mainRelative2;
    
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRelative, 8);
        sViewsWithIds.put(R.id.txtTo, 9);
        sViewsWithIds.put(R.id.loutTimetableDetail, 10);
    }

    public TimetableDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the array size, for slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TimetableDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalverix.touchapp.util.CircularTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // The bound views and the root have their tags cleared once mapped; views taken only by id
        // are left as they are.
        this.organizationLevelName.setTag(null);
        this.divisionNameWithParens.setTag(null);
        this.divisionLayout.setTag(null);
        this.mainRelative2 = (android.widget.RelativeLayout) bindings[0];
        this.mainRelative2.setTag(null);
        this.orderView.setTag(null);
        this.lectureName.setTag(null);
        this.fromTime.setTag(null);
        this.toTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 it forms the 0x3 mask that
                // executeBindings tests.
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
     * The field is set before the dirty bit under the lock, so a pass that reads the bit also sees
     * the new lecture. notifyPropertyChanged(56) uses the same id that setVariable accepts, so the
     * two must stay in step. requestRebind then schedules the pass.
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
        int orderDataMInt = 0;
        java.lang.String lectureDataMDivisionName = null;
        boolean divisionNameNotNull = false;
        boolean fromTimeNotNull = false;
        java.lang.String lectureDataMFromTime = null;
        java.lang.String divisionText = null;
        java.lang.String orderText = null;
        java.lang.String lectureDataMOrganizationLevelName = null;
        java.lang.String lectureDataMLectureName = null;
        java.lang.String lectureDataMToTime = null;

        // Runs when the lecture changed (0x1) or all was invalidated (0x2); with neither bit set,
        // no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null lecture every string stays null and order stays 0, so the badge
                // shows "0" and the texts are cleared.
                if (lecture != null) {
                    // read lecture.organizationLevelName
                    lectureDataMOrganizationLevelName = lecture.getOrganizationLevelName();
                    // read lecture.divisionName
                    lectureDataMDivisionName = lecture.getDivisionName();
                    // read lecture.lectureName
                    lectureDataMLectureName = lecture.getLectureName();
                    // read lecture.toTime
                    lectureDataMToTime = lecture.getToTime();
                    // read lecture.fromTime
                    lectureDataMFromTime = lecture.getFromTime();
                    // read lecture.order
                    orderDataMInt = lecture.getOrder();
                }


                // read ("(") + (lecture.divisionName) + (")")
                divisionText = ("(") + (lectureDataMDivisionName) + (")");
                // read lecture.divisionName != null
                divisionNameNotNull = (lectureDataMDivisionName) != (null);
                // read lecture.fromTime != null
                fromTimeNotNull = (lectureDataMFromTime) != (null);
                // read String.valueOf(lecture.order)
                orderText = String.valueOf(orderDataMInt);
            // divisionText is built even when the name is null, which gives "(null)". It stays out
            // of sight because divisionNameNotNull is false and the view is set to GONE. A name of
            // "B" gives "(B)". The 0x8 and 0x4 bits record which branch was taken and go only into
            // the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(divisionNameNotNull) {
                        dirtyFlags |= 0x8L;
                    }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }
            // The start time follows the same pattern: 0x20 when fromTime is set and 0x10 when it
            // is null. These bits exist only in this pass's local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(fromTimeNotNull) {
                        dirtyFlags |= 0x20L;
                    }
                else {
                        dirtyFlags |= 0x10L;
                    }
            }
    }
        // Every view is written in one block under the same mask, so a change to any lecture field
        // refreshes all of them.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.organizationLevelName, lectureDataMOrganizationLevelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.divisionNameWithParens, divisionText);
            // GONE takes the parenthesised division out of the layout when there is no name.
            this.divisionNameWithParens.setVisibility(divisionNameNotNull ? android.view.View.VISIBLE : android.view.View.GONE);
            // INVISIBLE, unlike GONE, keeps the division row's layout space when the start time is
            // null.
            this.divisionLayout.setVisibility(fromTimeNotNull ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderView, orderText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lectureName, lectureDataMLectureName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fromTime, lectureDataMFromTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toTime, lectureDataMToTime);
        }
    }

    /**
     * Accepts only id 56, the same id setLecture notifies. A value of another type throws
     * ClassCastException at the cast, and null passes and clears the lecture.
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
