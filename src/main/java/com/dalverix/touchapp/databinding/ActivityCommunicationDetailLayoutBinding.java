/*
 * Abstract binding for the communication detail screen, keeping its frame container, root
 * RelativeLayout and toolbar as final fields set once by a subclass's constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class ActivityCommunicationDetailLayoutBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  /**
   * root here is a RelativeLayout field, distinct from the _root View given to super.
   */
  public final RelativeLayout root;

  public final Toolbar toolbar;

  protected ActivityCommunicationDetailLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContainer, RelativeLayout root, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.root = root;
    this.toolbar = toolbar;
  }

}
