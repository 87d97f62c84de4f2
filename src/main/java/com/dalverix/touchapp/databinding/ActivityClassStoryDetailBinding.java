/*
 * Abstract binding for the class story detail screen, holding its six views: a photo view, a
 * player view, a progress bar, two FrameLayouts and the swipe-back container. A subclass passes
 * each view to the constructor, which stores it after ViewDataBinding's own setup.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalverix.touchapp.view.custom.SwipeBackLayout;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class ActivityClassStoryDetailBinding extends ViewDataBinding {
  public final PhotoView photoView;

  public final SimpleExoPlayerView playerView;

  public final ProgressBar progressBar;

  public final FrameLayout removeButton;

  /**
   * root is one of two FrameLayouts and is a field apart from the _root view handed to super;
   * swapping it with removeButton would still compile.
   */
  public final FrameLayout root;

  public final SwipeBackLayout swipeBack;

  protected ActivityClassStoryDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PhotoView photoView, SimpleExoPlayerView playerView,
      ProgressBar progressBar, FrameLayout removeButton, FrameLayout root,
      SwipeBackLayout swipeBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.removeButton = removeButton;
    this.root = root;
    this.swipeBack = swipeBack;
  }

}
