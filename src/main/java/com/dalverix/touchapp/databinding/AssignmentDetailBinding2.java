/*
 * Holds final references to the three views of the assignment detail screen: a root
 * RelativeLayout, a Toolbar and a RecyclerView. Callers reach them without findViewById, and a
 * subclass finds the views in the inflated layout and passes them in along with the binding state
 * for ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AssignmentDetailBinding2 extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final Toolbar toolbar;

  public final RecyclerView viewAssignmentDetailRecycler;

  protected AssignmentDetailBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout,
      Toolbar toolbar,
      RecyclerView viewAssignmentDetailRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.viewAssignmentDetailRecycler = viewAssignmentDetailRecycler;
  }
}
