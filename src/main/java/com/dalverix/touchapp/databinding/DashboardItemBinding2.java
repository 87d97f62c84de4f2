/*
 * Declares the views of one dashboard entry (image, count text and name text) and the
 * DashboardDetail slot that an implementing class binds through setDashboardDetail.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.dashboard.DashboardDetail;
import com.dalverix.touchapp.util.EqualWidthHeightTextView;

public abstract class DashboardItemBinding2 extends ViewDataBinding {
  public final AppCompatImageView dashboardImage;

  public final EqualWidthHeightTextView countText;

  public final TextView nameText;
  /**
   * Protected so an implementing class can store the detail and read it back when it binds. Java
   * leaves it null until then.
   */
  protected DashboardDetail dashboardDetail;

  protected DashboardItemBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dashboardImage, EqualWidthHeightTextView countText,
      TextView nameText) {
    // The local field count goes to ViewDataBinding. DashboardItemBindingImpl2 passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
        this.dashboardImage = dashboardImage;
        this.countText = countText;
        this.nameText = nameText;
  }

  public abstract void setDashboardDetail(DashboardDetail dashboardDetail);
}
