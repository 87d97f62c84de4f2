/*
 * Holds final references to a transaction list screen's LinearLayout, its empty-state
 * RelativeLayout, a RecyclerView and a Toolbar. A subclass assigns them once in the constructor
 * after locating them.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class TransactionListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RelativeLayout emptyState;

  public final RecyclerView recycler;

  public final Toolbar toolbar;

  /**
   * Parameters come in field order, container first and toolbar last.
   */
  protected TransactionListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container,
      RelativeLayout emptyState,
      RecyclerView recycler,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyState = emptyState;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }
}
