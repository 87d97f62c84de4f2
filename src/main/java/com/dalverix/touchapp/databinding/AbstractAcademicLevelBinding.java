/*
 * Declares the view handles and the data slot for an academic-level card. The card, a layout and
 * three text views are fixed at construction, and subclasses implement setAcademicLevel to store
 * the details and refresh the texts.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.myProfile.AcademicLevelDetails;

public abstract class AbstractAcademicLevelBinding extends ViewDataBinding {
  public final CardView cardView;
  public final RelativeLayout mainLayout;
  public final TextView boardAndMediumText;
  public final TextView standardText;
  public final TextView subjectText;

  /**
   * Holds the value last passed to setAcademicLevel. Subclasses read it while binding, and it is
   * null until the setter first runs.
   */
  protected AcademicLevelDetails academicLevel;

  protected AbstractAcademicLevelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, RelativeLayout mainLayout, TextView boardAndMediumText,
      TextView standardText, TextView subjectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.mainLayout = mainLayout;
    this.boardAndMediumText = boardAndMediumText;
    this.standardText = standardText;
    this.subjectText = subjectText;
  }

  public abstract void setAcademicLevel(AcademicLevelDetails academicLevel);
}
