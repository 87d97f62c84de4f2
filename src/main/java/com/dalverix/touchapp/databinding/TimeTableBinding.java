/*
 * Exposes the views of the timetable screen: a week TabLayout between previous and next images, a
 * ViewPager, a divider, and three text views named for today, tomorrow and weekly. Each view is
 * handed to the constructor once and kept in a public final field. A TimeTablePresenter can be
 * attached through setTimeTableModel, whose body a subclass supplies.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.TimeTablePresenter;

public abstract class TimeTableBinding extends ViewDataBinding  {

    /**
     * The plain View parameter named view is stored as divider, and timetabs is stored as
     * rootLayout.
     */
    protected TimeTableBinding(DataBindingComponent _bindingComponent, View _root,
                               int _localFieldCount, ImageView imgNext, ImageView imgPrevious, ViewPager pagerTimeTable, LinearLayout routTabLayout, RelativeLayout timetabs, LinearLayout routTimetableView, TextView txtToday, TextView txtTomorrow, TextView txtWeekly, View view, TabLayout weektabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextImage = imgNext;
        this.previousImage = imgPrevious;
        this.timeTablePager = pagerTimeTable;
        this.tabRoute = routTabLayout;
        this.rootLayout = timetabs;
        this.timeTableRoute = routTimetableView;
        this.todayText = txtToday;
        this.tomorrowText = txtTomorrow;
        this.weeklyText = txtWeekly;
        this.divider = view;
        this.weekTabLayout = weektabs;
    }

    /**
     * This field is set only through the subclass's setTimeTableModel.
     */
    protected TimeTablePresenter timeTableModel;

    public final ImageView nextImage;

    public final ImageView previousImage;

    public final ViewPager timeTablePager;

    public final LinearLayout tabRoute;

    public final RelativeLayout rootLayout;

    public final LinearLayout timeTableRoute;

    public final TextView todayText;

    public final TextView tomorrowText;

    public final TextView weeklyText;

    public final View divider;
    public final TabLayout weekTabLayout;

    public abstract void setTimeTableModel(TimeTablePresenter timeTableModel);
}
