/*
 * Declares the view handles for an upcoming-story card and two bound variables: the story detail
 * to show and an adapter passed in as handler. Every view is a final field set once by the
 * constructor. Subclasses implement the two setters to store each value and decide which views to
 * refresh when it changes.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.adapter.UpcomingStoryAdapter;
import com.dalverix.touchapp.model.entity.upcomningstory.UpcomningStoryDetail;

public abstract class AbstractUpcomingStoryBinding extends ViewDataBinding {
  public final TextView storyTitle;
  public final RelativeLayout storyLayout;
  public final TextView storyDescription;
  public final AppCompatImageView storyImage;
  public final CardView cardView;
  public final RelativeLayout headerLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final RelativeLayout contentLayout;
  public final TextView dateText;
  public final TextView timeText;
  public final RelativeLayout footerLayout;
  public final TextView venueText;
  public final TextView organizerText;
  public final RelativeLayout rowOneLayout;
  public final RelativeLayout rowTwoLayout;
  public final RelativeLayout rowThreeLayout;
  public final RelativeLayout actionLayout;
  public final TextView footerText;
  public final TextView actionText;
  public final TextView detailText1;
  public final TextView detailText2;
  public final TextView detailText3;
  public final TextView detailText4;
  public final TextView priceText;
  public final TextView statusText;
  public final TextView countText;
  public final TextView tagText;

  /**
   * Adapter set through setHandler and read by subclasses while binding. It is null until first
   * set.
   */
  protected UpcomingStoryAdapter handler;

  /**
   * Story whose fields subclasses show. It is null until setStoryDetail is called, so binding code
   * must handle a missing story.
   */
  protected UpcomningStoryDetail storyDetail;

  /**
   * Takes 28 views grouped loosely by role rather than in field order, so positional arguments
   * must match this list exactly. Many TextView parameters sit side by side, so a swapped pair
   * still compiles but puts text in the wrong place.
   */
  protected AbstractUpcomingStoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView storyTitle, RelativeLayout storyLayout, TextView storyDescription,
      AppCompatImageView storyImage, CardView cardView, RelativeLayout headerLayout,
      RelativeLayout contentLayout, RelativeLayout footerLayout, RelativeLayout actionLayout,
      TextView titleText, TextView subtitleText, TextView dateText, TextView timeText,
      TextView venueText, TextView organizerText, TextView priceText, TextView statusText,
      TextView countText, TextView tagText, RelativeLayout rowOneLayout, RelativeLayout rowTwoLayout,
      RelativeLayout rowThreeLayout, TextView footerText, TextView actionText, TextView detailText1,
      TextView detailText2, TextView detailText3, TextView detailText4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storyTitle = storyTitle;
    this.storyLayout = storyLayout;
    this.storyDescription = storyDescription;
    this.storyImage = storyImage;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.venueText = venueText;
    this.organizerText = organizerText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.countText = countText;
    this.tagText = tagText;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.footerText = footerText;
    this.actionText = actionText;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
  }

  /**
   * Both setters are abstract, so each concrete binding chooses how the new value is stored and
   * which views it refreshes.
   */
  public abstract void setHandler(UpcomingStoryAdapter handler);

  public abstract void setStoryDetail(UpcomningStoryDetail storyDetail);
}
