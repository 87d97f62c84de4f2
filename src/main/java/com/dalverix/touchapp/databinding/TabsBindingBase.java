/*
 * Holds six final view references for a tab screen: apply and clear buttons with their
 * LinearLayout, the root RelativeLayout, a TabLayout and a ViewPager. Each is assigned once by the
 * constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class TabsBindingBase extends ViewDataBinding {
  public final Button applyButton;
  public final Button clearButton;
  public final LinearLayout buttonLayout;
  public final RelativeLayout tabRootLayout;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  /**
   * The two Buttons share a type, so swapping them at the call site compiles without error;
   * TabsBinding passes btnApply first.
   */
  protected TabsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, Button clearButton, LinearLayout buttonLayout,
      RelativeLayout tabRootLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.buttonLayout = buttonLayout;
    this.tabRootLayout = tabRootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
