/*
 * Holds thirteen final view references for a video camera screen. They cover the camera preview,
 * an ExoPlayer playback view, a PhotoView still preview, the image-view controls, and a timer text
 * with its circular counter. All are assigned once in the constructor, and no data variable is
 * declared.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalverix.touchapp.util.CircularTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.wonderkiln.camerakit.CameraView;

public abstract class VideoCameraBaseBinding extends ViewDataBinding {
  public final RelativeLayout buttonLayout;
  public final CameraView cameraView;
  public final AppCompatImageView cameraButton;
  public final AppCompatImageView captureButton;
  public final CircularTextView circularText;
  public final AppCompatImageView closeButton;
  public final AppCompatImageView deleteButton;
  public final AppCompatImageView photoCameraButton;
  public final SimpleExoPlayerView playerView;
  public final PhotoView photoPreview;
  public final RelativeLayout routPreview;
  public final RelativeLayout timeLayout;
  public final TextView timerText;

  /**
   * Six parameters are AppCompatImageViews, so only their position tells them apart; the subclass
   * must pass cameraButton, captureButton, closeButton, deleteButton and photoCameraButton in this
   * order, the sixth being the CircularTextView's neighbour order as listed.
   */
  protected VideoCameraBaseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonLayout, CameraView cameraView,
      AppCompatImageView cameraButton, AppCompatImageView captureButton,
      CircularTextView circularText, AppCompatImageView closeButton,
      AppCompatImageView deleteButton, AppCompatImageView photoCameraButton,
      SimpleExoPlayerView playerView, PhotoView photoPreview, RelativeLayout routPreview,
      RelativeLayout timeLayout, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cameraView = cameraView;
    this.cameraButton = cameraButton;
    this.captureButton = captureButton;
    this.circularText = circularText;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.photoCameraButton = photoCameraButton;
    this.playerView = playerView;
    this.photoPreview = photoPreview;
    this.routPreview = routPreview;
    this.timeLayout = timeLayout;
    this.timerText = timerText;
  }
}
