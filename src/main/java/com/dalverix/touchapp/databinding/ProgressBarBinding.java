/*
 * Declares the four views of a progress bar layout (a text view, two line views and a round
 * layout) and no bindable variable.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProgressBarBinding extends ViewDataBinding {
  public final TextView fillButton;

  public final View lineView1;

  public final View lineView2;

  public final LinearLayout roundView;

  /**
   * The views are final and assigned once here. The local field count is passed straight to
   * ViewDataBinding.
   */
  protected ProgressBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView fillButton, View lineView1, View lineView2, LinearLayout roundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fillButton = fillButton;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.roundView = roundView;
  }
}
