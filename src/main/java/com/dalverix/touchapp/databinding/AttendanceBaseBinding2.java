/*
 * Declares the fourteen views of the attendance screen as public final fields and keeps a
 * protected AttendanceViewModel reference. A subclass constructor passes the views in parameter
 * order after the base binding arguments. The abstract setViewModel is how a caller hands in the
 * view model. The view fields are final and assigned once here, so callers can read them directly
 * after construction.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.AttendanceViewModel;
import com.github.clans.fab.FloatingActionButton;

public abstract class AttendanceBaseBinding2 extends ViewDataBinding {

    public final RecyclerView attendanceRecycler;

    public final FloatingActionButton btnTakeAttendance;

    public final AppCompatImageView imgNoAttendance;

    public final LinearLayout loadMore;

    public final RelativeLayout attendanceRoot;

    /**
     * A second RelativeLayout beside attendanceRoot; the two are told apart only by parameter
     * position, so swapped arguments in a subclass would still compile.
     */
    public final RelativeLayout routNoAttendanceFound;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final LinearLayout titles;

    public final TextView tvNoAttendanceSheetsFound;

    /**
     * The five txt fields are all TextViews passed one after another, so the order here must match
     * the subclass's argument order; the type does not catch a mix-up.
     */
    public final TextView txtDateTime;

    public final TextView txtEdit;

    public final TextView txtPresent;

    public final TextView txtStdDiv;

    public final TextView txtSubject;

    /**
     * Set through setViewModel; this class itself does not read it.
     */
    protected AttendanceViewModel viewModel;

    protected AttendanceBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerView attendanceRecycler, FloatingActionButton btnTakeAttendance, AppCompatImageView imgNoAttendance
            , LinearLayout loadMore
            , RelativeLayout attendanceRoot
            , RelativeLayout routNoAttendanceFound
            , SwipeRefreshLayout swipeRefreshLayout
            , LinearLayout titles
            , TextView tvNoAttendanceSheetsFound
            , TextView txtDateTime
            , TextView txtEdit
            , TextView txtPresent
            , TextView txtStdDiv
            , TextView txtSubject
    ) {
        super(bindingComponent, root, localFieldCount);
        this.attendanceRecycler = attendanceRecycler;
        this.btnTakeAttendance = btnTakeAttendance;
        this.imgNoAttendance = imgNoAttendance;
        this.loadMore = loadMore;
        this.attendanceRoot = attendanceRoot;
        this.routNoAttendanceFound = routNoAttendanceFound;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titles = titles;
        this.tvNoAttendanceSheetsFound = tvNoAttendanceSheetsFound;
        this.txtDateTime = txtDateTime;
        this.txtEdit = txtEdit;
        this.txtPresent = txtPresent;
        this.txtStdDiv = txtStdDiv;
        this.txtSubject = txtSubject;
    }

    public abstract void setViewModel(AttendanceViewModel viewModel);

}
