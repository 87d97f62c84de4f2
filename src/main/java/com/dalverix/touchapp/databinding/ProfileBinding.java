/*
 * Declares the profile screen's binding: public final view references plus a ProfilePresenter
 * variable. An implementing subclass maps the layout, passes every view to the constructor in
 * parameter order and implements setProfile to push presenter data into the views. Screen code
 * reads the views straight from these fields and hands the presenter in through setProfile.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.presenter.ProfilePresenter;
import com.github.clans.fab.FloatingActionButton;

public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a binding never changes which view it
   * points to; a new inflation needs a new binding.
   */
  public final TextView headerTitle;

  public final FloatingActionButton addFab;

  public final AppBarLayout appBar;

  public final CardView profileCard;

  public final RelativeLayout headerLayout;

  public final RelativeLayout statusLayout;

  public final TextView nameText;

  public final RelativeLayout menuLayout;

  public final RelativeLayout bannerLayout;

  /**
   * Which view each numbered icon, row, count and label field holds depends only on the argument
   * position the subclass passes to the constructor.
   */
  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconFour;

  public final AppCompatImageView iconFive;

  public final AppCompatImageView iconSix;

  public final AppCompatImageView iconSeven;

  public final AppCompatImageView iconEight;

  public final AppCompatImageView iconNine;

  public final AppCompatImageView iconTen;

  public final ImageView avatarImage;

  public final TextView subtitleText;

  public final TextView emailText;

  public final CoordinatorLayout coordinatorLayout;

  public final RelativeLayout contentLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The tab strip and the pager are held as separate fields, and this class does not connect them.
   */
  public final TabLayout tabLayout;

  public final TextView tabTitleText;

  public final ViewPager viewPager;

  public final LinearLayout tabContainer;

  public final RelativeLayout panelLayout;

  public final TextView panelText;

  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final RelativeLayout rowThree;

  public final RelativeLayout rowFour;

  public final RelativeLayout rowFive;

  public final RelativeLayout rowSix;

  public final RelativeLayout rowSeven;

  public final RelativeLayout rowEight;

  public final TextView countOne;

  public final TextView countTwo;

  public final Toolbar toolbar;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  public final AppCompatImageView badgeIcon;

  public final View dividerOne;

  public final RelativeLayout footerLayout;

  public final View dividerTwo;

  public final RelativeLayout bottomLayout;

  /**
   * Presenter last given to setProfile; protected so the subclass can read it while binding, and
   * null until the first call.
   */
  protected ProfilePresenter profile;

  /**
   * Takes the base-class arguments first, then one view per field in declaration order. Each
   * argument is assigned to its field one to one, so swapping two arguments of the same type, such
   * as two TextViews, compiles but leaves each field pointing at the other's view.
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * will register.
   */
  protected ProfileBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView headerTitle, FloatingActionButton addFab, AppBarLayout appBar,
      CardView profileCard, RelativeLayout headerLayout, RelativeLayout statusLayout,
      TextView nameText, RelativeLayout menuLayout, RelativeLayout bannerLayout,
      AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
      AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix,
      AppCompatImageView iconSeven, AppCompatImageView iconEight, AppCompatImageView iconNine,
      AppCompatImageView iconTen, ImageView avatarImage, TextView subtitleText, TextView emailText,
      CoordinatorLayout coordinatorLayout, RelativeLayout contentLayout,
      CollapsingToolbarLayout collapsingToolbar, TabLayout tabLayout, TextView tabTitleText,
      ViewPager viewPager, LinearLayout tabContainer, RelativeLayout panelLayout,
      TextView panelText, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree,
      RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix,
      RelativeLayout rowSeven, RelativeLayout rowEight, TextView countOne, TextView countTwo,
      Toolbar toolbar, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, TextView labelNine, AppCompatImageView badgeIcon, View dividerOne,
      RelativeLayout footerLayout, View dividerTwo, RelativeLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.addFab = addFab;
    this.appBar = appBar;
    this.profileCard = profileCard;
    this.headerLayout = headerLayout;
    this.statusLayout = statusLayout;
    this.nameText = nameText;
    this.menuLayout = menuLayout;
    this.bannerLayout = bannerLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    this.emailText = emailText;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.tabLayout = tabLayout;
    this.tabTitleText = tabTitleText;
    this.viewPager = viewPager;
    this.tabContainer = tabContainer;
    this.panelLayout = panelLayout;
    this.panelText = panelText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.countOne = countOne;
    this.countTwo = countTwo;
    this.toolbar = toolbar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.badgeIcon = badgeIcon;
    this.dividerOne = dividerOne;
    this.footerLayout = footerLayout;
    this.dividerTwo = dividerTwo;
    this.bottomLayout = bottomLayout;
  }

  /**
   * This is the only data entry point declared here; the subclass decides whether the presenter is
   * observed and when the views are refreshed.
   */
  public abstract void setProfile(ProfilePresenter profile);
}
