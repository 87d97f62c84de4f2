/*
 * Declares the view handles and two bound variables of an announcement screen, leaving the binding
 * logic to a concrete subclass. That subclass locates each view and passes it to the protected
 * constructor, which stores it in a public final field so screen code can reach views directly.
 * The presenter and the Announcement are held in protected fields that the abstract setters set;
 * the setters' bodies live in the subclass.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalverix.touchapp.model.entity.announcement.Announcement;

public abstract class AnnouncementBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so a reference taken from it
   * stays the same for the life of the binding.
   */
  public final Switch allowSwitch;
  public final AppCompatImageView closeImage;
  public final ScrollView scrollView;
  public final TextInputLayout titleLayout;
  public final Button submitButton;
  public final RelativeLayout rootLayout;
  public final LinearLayout contentLayout;
  public final AppCompatButton actionButton;
  public final AppCompatImageView imageView;
  public final EditText titleEdit;
  public final EditText descriptionEdit;
  public final EditText contentEdit;
  public final EditText linkEdit;
  public final FrameLayout frameLayout;
  public final LinearLayout layoutTop;
  public final LinearLayout layoutMiddle;
  public final LinearLayout layoutBottom;
  public final ImageView icon;
  public final TextView titleText;
  public final Toolbar toolbar;
  public final TextView dateText;
  public final TextInputLayout inputLayoutTitle;
  public final TextInputLayout inputLayoutContent;
  public final TextInputLayout inputLayoutDate;

  /**
   * Presenter bound as the layout's view model; it is null by Java default, so binding code
   * reading it has to allow for a presenter that was never set.
   */
  protected com.dalverix.touchapp.presenter.AnnouncementPresenter mViewModel;
  /**
   * Announcement bound next to the presenter; also null by default, so each use needs a null
   * check.
   */
  protected Announcement mAnnouncement;

  /**
   * Arguments are positional and their order differs from the field order, for example closeImage
   * comes last here though it is the second field. Views of the same type, such as the four
   * EditTexts or layoutTop, layoutMiddle and layoutBottom, can be swapped at the call site without
   * a compile error and would then land in the wrong fields.
   */
  protected AnnouncementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                Switch allowSwitch, ScrollView scrollView, RelativeLayout rootLayout, TextInputLayout titleLayout,
                                Button submitButton, LinearLayout contentLayout,
                                AppCompatButton actionButton, AppCompatImageView imageView, EditText titleEdit, EditText descriptionEdit,
                                EditText contentEdit, EditText linkEdit, FrameLayout frameLayout,
                                LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom,
                                ImageView icon, TextView titleText, Toolbar toolbar, TextView dateText,
                                TextInputLayout inputLayoutTitle, TextInputLayout inputLayoutContent, TextInputLayout inputLayoutDate,
                                AppCompatImageView closeImage) {
    // The base class is given the root view and the number of observed local fields before any
    // view is stored.
    super(bindingComponent, root, localFieldCount);
    this.allowSwitch = allowSwitch;
    this.closeImage = closeImage;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.titleEdit = titleEdit;
    this.descriptionEdit = descriptionEdit;
    this.contentEdit = contentEdit;
    this.linkEdit = linkEdit;
    this.frameLayout = frameLayout;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.icon = icon;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.inputLayoutTitle = inputLayoutTitle;
    this.inputLayoutContent = inputLayoutContent;
    this.inputLayoutDate = inputLayoutDate;
  }

  public abstract void setViewModel(com.dalverix.touchapp.presenter.AnnouncementPresenter viewModel);

  public abstract void setAnnouncement(Announcement announcement);
}
