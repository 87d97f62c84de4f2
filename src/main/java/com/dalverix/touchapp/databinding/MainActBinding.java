/*
 * Holds the main screen's drawer, navigation view and the binding of its included app bar,
 * registered as a contained binding so work on this binding reaches the child.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public abstract class MainActBinding extends ViewDataBinding {
  public final MainActivityBinding appBarMain;

  public final DrawerLayout drawerLayout;

  public final NavigationView navigationView;

  protected MainActBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MainActivityBinding appBarMain, DrawerLayout drawerLayout,
      NavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    // Follows the assignment because setContainedBinding is given the field just set.
    setContainedBinding(this.appBarMain);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }
}
