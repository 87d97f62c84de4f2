/*
 * Gives the main activity direct access to its content FrameLayout, its floating action button and
 * its Toolbar. The fields are final and are set once by a subclass that finds the views in the
 * inflated layout.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final FrameLayout contentFrame;

  public final FloatingActionButton mainActFab;

  public final Toolbar toolbar;

  protected MainActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame,
      FloatingActionButton mainActFab,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.mainActFab = mainActFab;
    this.toolbar = toolbar;
  }
}
