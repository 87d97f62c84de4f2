/*
 * Keeps final references to a tabbed screen's LinearLayout container, TabLayout, Toolbar and
 * ViewPager. A subclass sets them once, so callers reach them directly.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

public abstract class TabsViewPagerBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TabLayout tabsLevel;

  public final Toolbar toolbar;

  public final ViewPager viewPager;

  /**
   * Parameters follow field order: container, tabs, toolbar, then pager.
   */
  protected TabsViewPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container,
      TabLayout tabsLevel,
      Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabsLevel = tabsLevel;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }
}
