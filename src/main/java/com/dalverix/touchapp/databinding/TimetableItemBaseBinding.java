/*
 * Holds final references to the eight views of a timetable list item, plus the lecture it shows.
 * The views include an order badge, the lecture and teacher names, and the from and to times.
 * TimetableItemBinding supplies the views and implements setLecture.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;
import com.dalverix.touchapp.util.CircularTextView;

public abstract class TimetableItemBaseBinding extends ViewDataBinding {
    protected TimeTableLecture lecture;
    /**
     * Receives the constructor's lectureName argument.
     */
    public final TextView lectureNameView;
    public final LinearLayout divisionLayout;
    public final LinearLayout loutDetail;
    public final CircularTextView orderView;
    public final TextView teacherName;
    public final TextView fromTime;
    public final TextView toTime;
    public final TextView txtTo;
    /**
     * The parameter order is fixed for the subclass's casts; the TextViews share a type, so a swap
     * compiles without error.
     */
    protected TimetableItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView lectureName
        , LinearLayout divisionLayout
        , LinearLayout loutDetail
        , CircularTextView orderView
        , TextView teacherName
        , TextView fromTime
        , TextView toTime
        , TextView txtTo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.lectureNameView = lectureName;
        this.divisionLayout = divisionLayout;
        this.loutDetail = loutDetail;
        this.orderView = orderView;
        this.teacherName = teacherName;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.txtTo = txtTo;
    }
    public abstract void setLecture(TimeTableLecture lecture);

}
