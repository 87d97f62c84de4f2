/*
 * Keeps final references to a SwipeBackLayout and a YouTubePlayerView, assigned once by a
 * subclass's constructor after it locates them in the inflated layout.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.dalverix.touchapp.view.custom.SwipeBackLayout;
import com.google.android.youtube.player.YouTubePlayerView;

public abstract class YouTubeBinding extends ViewDataBinding {
  public final SwipeBackLayout swipeBack;

  public final YouTubePlayerView youtubeView;

  /**
   * swipeBack is passed before youtubeView, matching the field order.
   */
  protected YouTubeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      SwipeBackLayout swipeBack,
      YouTubePlayerView youtubeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeBack = swipeBack;
    this.youtubeView = youtubeView;
  }
}
