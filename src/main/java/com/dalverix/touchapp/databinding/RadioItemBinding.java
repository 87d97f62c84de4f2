/*
 * Holds the RadioButton, the name TextView and the RelativeLayout container of a radio item row as
 * final fields set by a subclass, so callers reach them without lookups.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RadioItemBinding extends ViewDataBinding {
  public final RadioButton imgRadio;

  public final TextView name;

  public final RelativeLayout rmtTitle;

  /**
   * rmtTitle is passed last, even though RadioItemBindingImpl fills it from slot 0, the root.
   */
  protected RadioItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton imgRadio,
      TextView name,
      RelativeLayout rmtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRadio = imgRadio;
    this.name = name;
    this.rmtTitle = rmtTitle;
  }
}
