/*
 * Holds a file row's image, layout and title views in final public fields, set once by a subclass
 * that finds them in the inflated layout.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FileItemBindingBase extends ViewDataBinding {

  public final AppCompatImageView fileImage;

  public final RelativeLayout fileLayout;

  public final TextView fileTitleText;

  protected FileItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
      AppCompatImageView fileImage,
      RelativeLayout fileLayout,
      TextView fileTitleText) {
    // The superclass receives the binding component, the root and the observable-field count
    // before the views are stored.
    super(bindingComponent, root, localFieldCount);
    this.fileImage = fileImage;
    this.fileLayout = fileLayout;
    this.fileTitleText = fileTitleText;
  }
}
