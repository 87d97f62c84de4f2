/*
 * Declares the view handles and presenter variable of a class story screen, with the binding logic
 * in ClassStoryBindingImpl. That subclass finds each view in the inflated layout and passes it to
 * the protected constructor, which keeps it in a public final field for screen code. The presenter
 * sits in the protected mViewModel field, which the subclass reads when it copies the story
 * description into descriptionEdit and writes back into when the box is edited.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.dalverix.touchapp.util.DynamicHeightImageView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class ClassStoryBinding extends ViewDataBinding {

  public final Switch commentSwitch;
  public final AppCompatImageView addImage;
  public final RelativeLayout allowCommentLayout;
  public final AHBottomNavigation bottomNavigation;
  public final AppCompatImageView submitImage;
  public final CardView cardView;
  public final EditText descriptionEdit;
  public final FrameLayout frameLayout;
  public final DynamicHeightImageView image;
  public final LinearLayout editTextLayout;
  public final RelativeLayout rootLayout;
  public final SimpleExoPlayerView playerView;
  public final ProgressBar progressBar;
  public final AppCompatImageView removeImage;
  public final TextView commentVisibleText;
  public final Toolbar toolbar;
  public final AHBottomNavigationViewPager viewPager;

  /**
   * ClassStoryBindingImpl reads this on every binding pass; while it is null the description box
   * is bound to null text.
   */
  protected com.dalverix.touchapp.presenter.ClassStoryPresenter mViewModel;

  /**
   * The subclass passes views by position, and the TextView argument named commentVisibleTextView
   * is stored in the commentVisibleText field; swapping two views of the same type here would
   * compile but bind the wrong widgets.
   */
  protected ClassStoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              Switch commentSwitch, AppCompatImageView addImage, RelativeLayout allowCommentLayout,
                              AHBottomNavigation bottomNavigation, AppCompatImageView submitImage, CardView cardView,
                              EditText descriptionEdit, FrameLayout frameLayout, DynamicHeightImageView image,
                              LinearLayout editTextLayout, RelativeLayout rootLayout, SimpleExoPlayerView playerView,
                              ProgressBar progressBar, AppCompatImageView removeImage, TextView commentVisibleTextView,
                              Toolbar toolbar, AHBottomNavigationViewPager viewPager) {
    // The base class needs the root and the local field count (1 in ClassStoryBindingImpl, for the
    // presenter) before any view field is set.
    super(bindingComponent, root, localFieldCount);
    this.commentSwitch = commentSwitch;
    this.addImage = addImage;
    this.allowCommentLayout = allowCommentLayout;
    this.bottomNavigation = bottomNavigation;
    this.submitImage = submitImage;
    this.cardView = cardView;
    this.descriptionEdit = descriptionEdit;
    this.frameLayout = frameLayout;
    this.image = image;
    this.editTextLayout = editTextLayout;
    this.rootLayout = rootLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.removeImage = removeImage;
    this.commentVisibleText = commentVisibleTextView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * ClassStoryBindingImpl's version also registers the presenter for change notifications and
   * schedules a rebind.
   */
  public abstract void setViewModel(com.dalverix.touchapp.presenter.ClassStoryPresenter viewModel);
}
