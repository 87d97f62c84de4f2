/*
 * Declares the view handles and the GroupDetail variable of a group detail form with name,
 * description, tags, three images and a radio choice. A subclass locates the views and passes them
 * to the protected constructor, which stores each one in a public final field for screen code. The
 * bound group is kept in the protected group field and set through the abstract setGroup.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dalverix.touchapp.model.entity.group.GroupDetail;
import com.dalverix.touchapp.tagEditText.TagsEditText;

public abstract class GroupDetailBinding extends ViewDataBinding {

  public final Button submitButton;
  public final ScrollView scrollView;
  public final EditText nameEdit;
  public final EditText descriptionEdit;
  public final ImageView image1;
  public final ImageView image2;
  public final ImageView image3;
  public final RelativeLayout layoutA;
  public final RadioButton radioA;
  public final RadioButton radioB;
  public final RadioGroup radioGroup;
  public final RelativeLayout layoutB;
  public final RelativeLayout layoutC;
  public final RelativeLayout layoutD;
  public final TagsEditText tagsEdit;
  public final Toolbar toolbar;
  public final TextInputLayout nameLayout;
  public final TextInputLayout descriptionLayout;
  public final TextInputLayout tagsLayout;
  /**
   * Typed as plain View, so callers get no widget-specific methods from this field.
   */
  public final View divider;

  /**
   * Bound GroupDetail; null by default, so code binding it must allow for a group that was never
   * set.
   */
  protected GroupDetail group;

  /**
   * Parameter order matches the field order; image1 to image3 and layoutA to layoutD share their
   * types, so swapping them at the call site would compile but bind the wrong views.
   */
  protected GroupDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               Button submitButton, ScrollView scrollView, EditText nameEdit, EditText descriptionEdit,
                               ImageView image1, ImageView image2, ImageView image3, RelativeLayout layoutA,
                               RadioButton radioA, RadioButton radioB, RadioGroup radioGroup, RelativeLayout layoutB,
                               RelativeLayout layoutC, RelativeLayout layoutD, TagsEditText tagsEdit, Toolbar toolbar,
                               TextInputLayout nameLayout, TextInputLayout descriptionLayout, TextInputLayout tagsLayout,
                               View divider) {
    // The base class is set up with the root and the observed field count before any view is
    // stored.
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.nameEdit = nameEdit;
    this.descriptionEdit = descriptionEdit;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layoutA = layoutA;
    this.radioA = radioA;
    this.radioB = radioB;
    this.radioGroup = radioGroup;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.tagsEdit = tagsEdit;
    this.toolbar = toolbar;
    this.nameLayout = nameLayout;
    this.descriptionLayout = descriptionLayout;
    this.tagsLayout = tagsLayout;
    this.divider = divider;
  }

  public abstract void setGroup(GroupDetail group);
}
