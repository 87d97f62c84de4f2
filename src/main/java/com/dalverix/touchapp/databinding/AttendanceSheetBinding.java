/*
 * Keeps direct references to four views of one layout, a RelativeLayout, a RecyclerView, a Toolbar
 * and a TextView, plus a ProfileViewModel slot, on top of ViewDataBinding. A subclass finds the
 * views, passes them to the constructor and decides what setting the model does.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.ProfileViewModel;

public abstract class AttendanceSheetBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView tvNoAttendanceSheetsFound;

  protected ProfileViewModel attendanceSheet;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   * The four view fields are final, so they are fixed here for the life of the binding.
   */
  protected AttendanceSheetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, RecyclerView recyclerView, Toolbar toolbar,
      TextView tvNoAttendanceSheetsFound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNoAttendanceSheetsFound = tvNoAttendanceSheetsFound;
  }

  /**
   * Each subclass defines the effect, for example whether the views are marked for rebinding.
   */
  public abstract void setAttendanceSheet(ProfileViewModel attendanceSheet);

}
