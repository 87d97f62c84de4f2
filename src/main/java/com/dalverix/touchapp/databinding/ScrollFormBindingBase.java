/*
 * Holds four final view references for a scrolling form: a button, a linear layout, a scroll view
 * and a text view, each assigned once by the constructor. It declares no data variable and no
 * binding logic of its own.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ScrollFormBindingBase extends ViewDataBinding {
  public final Button button;
  public final LinearLayout linearLayout;
  public final ScrollView scrollView;
  public final TextView textView;

  /**
   * The local field count goes straight to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected ScrollFormBindingBase(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, LinearLayout linearLayout, ScrollView scrollView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.textView = textView;
  }
}
