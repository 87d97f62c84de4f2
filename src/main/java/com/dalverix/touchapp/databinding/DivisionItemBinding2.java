/*
 * Declares the image, container and name views for one division entry and the Division slot that
 * setDivision fills. The views are final and are assigned once by the constructor.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.student.Division;

public abstract class DivisionItemBinding2 extends ViewDataBinding {
  public final AppCompatImageView divisionImage;

  public final LinearLayout container;

  public final TextView nameText;
  /**
   * Protected so an implementing class can store and read the division. Java leaves it null until
   * assigned.
   */
  protected Division division;

  protected DivisionItemBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView divisionImage, LinearLayout container,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.divisionImage = divisionImage;
        this.container = container;
        this.nameText = nameText;
  }

  public abstract void setDivision(Division division);
}
