/*
 * Declares the views of a tabbed screen, a root linear layout holding a TabLayout, a ViewPager and
 * a FrameLayout container, plus a nullable slot for a GroupListPresenter. A subclass passes the
 * views once through the constructor, and the presenter is stored only through setMainViewModel.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalverix.touchapp.presenter.GroupListPresenter;

public abstract class AbstractMainTabsBinding extends ViewDataBinding {

  @NonNull
    public final FrameLayout container;
  @NonNull
    public final LinearLayout rootGroup;
  @NonNull
    public final TabLayout tabs;
  @NonNull
    public final ViewPager viewPager;
  @Nullable
  protected GroupListPresenter mainViewModel;

  protected AbstractMainTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout container
        , LinearLayout rootGroup
        , TabLayout tabs
        , ViewPager viewPager
        ) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.rootGroup = rootGroup;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }
  /**
   * The implementation shown stores the value and requests no rebind, so assigning a presenter
   * does not by itself refresh any view.
   */
  public abstract void setMainViewModel(@Nullable GroupListPresenter mainViewModel);

}
