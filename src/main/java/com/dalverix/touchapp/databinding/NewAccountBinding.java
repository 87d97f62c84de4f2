/*
 * Holds final references to a RecyclerView and a TextView of the new account layout; a subclass's
 * constructor sets them once.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class NewAccountBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView textView2;

  /**
   * recyclerView comes before textView2 in the parameters, so a subclass must pass the views in
   * that order.
   */
  protected NewAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView recyclerView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
  }
}
