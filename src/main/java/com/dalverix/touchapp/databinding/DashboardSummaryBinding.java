/*
 * Declares the views of a dashboard summary (image, container layout and name text) and the
 * DashboardDetail slot bound through setDashboardDetail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;

public abstract class DashboardSummaryBinding extends ViewDataBinding {
  public final AppCompatImageView dashboardImage;

  public final RelativeLayout container;

  public final TextView nameText;
  /**
   * Protected so an implementing class can store the detail and read it when binding. Java leaves
   * it null until assigned.
   */
  protected DashboardDetail dashboardDetail;

  protected DashboardSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dashboardImage, RelativeLayout container,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.dashboardImage = dashboardImage;
        this.container = container;
        this.nameText = nameText;
  }

  public abstract void setDashboardDetail(DashboardDetail dashboardDetail);
}
