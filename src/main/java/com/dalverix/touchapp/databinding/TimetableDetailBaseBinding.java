/*
 * Holds final references to ten views of a timetable lecture detail row, plus the lecture they
 * show. The views include an order badge, the lecture name, level and division texts, and the from
 * and to times. TimetableDetailBinding fills the views and implements setLecture to store the
 * lecture and redraw them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.timetable.TimeTableLecture;
import com.dalverix.touchapp.util.CircularTextView;

public abstract class TimetableDetailBaseBinding extends ViewDataBinding {
    /**
     * Null until setLecture runs; TimetableDetailBinding's bind pass treats null as a lecture with
     * no values.
     */
    protected TimeTableLecture lecture;
    public final TextView organizationLevelName;
    public final TextView divisionNameWithParens;
    public final LinearLayout divisionLayout;
    public final LinearLayout loutDetail;
    public final LinearLayout mainRelative;
    /**
     * A TextView subclass, since the bind pass sets its text; it shows the lecture order.
     */
    public final CircularTextView orderView;
    public final TextView lectureName;
    public final TextView fromTime;
    public final TextView toTime;
    public final TextView txtTo;
    /**
     * Fields take the argument order. The many TextView parameters mean a swapped argument
     * compiles but shows the wrong text.
     */
    protected TimetableDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView organizationLevelName
        , TextView divisionNameWithParens
        , LinearLayout divisionLayout
        , LinearLayout loutDetail
        , LinearLayout mainRelative
        , CircularTextView orderView
        , TextView lectureName
        , TextView fromTime
        , TextView toTime
        , TextView txtTo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.organizationLevelName = organizationLevelName;
        this.divisionNameWithParens = divisionNameWithParens;
        this.divisionLayout = divisionLayout;
        this.loutDetail = loutDetail;
        this.mainRelative = mainRelative;
        this.orderView = orderView;
        this.lectureName = lectureName;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.txtTo = txtTo;
    }
    public abstract void setLecture(TimeTableLecture lecture);

}
