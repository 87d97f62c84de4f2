/*
 * Collects final references to every view of a camera screen so code can reach them directly.
 * These include a CameraView and a SurfaceView, switch and record controls, a SimpleExoPlayerView
 * with its FrameLayout, a PhotoView, a CircularTextView, grid and control layouts, and text views.
 * The class only stores what its constructor is given and declares no variables, so a subclass
 * must inflate the layout and pass each view in parameter order.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanranex.fragment.internal.ui.view.AspectFrameLayout;
import com.lanranex.fragment.widgets.CameraSwitchView;
import com.lanranex.fragment.widgets.MediaActionSwitchView;
import com.lanranex.fragment.widgets.RecordButton;
import com.dalverix.touchapp.util.CircularTextView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.wonderkiln.camerakit.CameraView;

/**
 * Abstract because only a subclass knows how to find these views in an inflated tree; each field
 * is final and set once in the constructor.
 */
public abstract class CameraBinding extends ViewDataBinding {
  public final RelativeLayout activityCamera;

  public final CameraView camera;

  public final AppCompatImageView cameraFlash;

  public final CameraSwitchView cameraSwitchView;

  public final TextView countdownText;

  public final AppCompatImageView disaplySimplified;

  public final CircularTextView icCameraNotify;

  public final AppCompatImageView imMoreOption;

  /**
   * Despite its m prefix, this is a public final view field like the rest, not private state of
   * the binding.
   */
  public final FrameLayout mPreview;

  public final AppCompatImageView mediaPreviewOpenGallery;

  public final MediaActionSwitchView mediaacionWitch;

  public final AppCompatImageView nullSwitch;

  public final FrameLayout recordedVideoLayout;

  public final SimpleExoPlayerView recordedVideoView;

  public final RelativeLayout rmtDonelay;

  public final AspectFrameLayout rmtRlGrid;

  public final LinearLayout rmtControls;

  public final PhotoView mediaPreview;

  public final RecordButton recordButton;

  public final RelativeLayout rmtFcontrols;

  public final AppCompatImageView settingsImage;

  public final RelativeLayout simplifiedCameraSwitch;

  public final TextView soundMeterPercentage;

  public final SurfaceView surfaceView;

  /**
   * Takes the root first and then 24 views. Several share a type, such as six AppCompatImageView
   * and four RelativeLayout parameters, so swapping two of the same type still compiles and puts a
   * view in the wrong field.
   */
  protected CameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RelativeLayout activityCamera,
      CameraView camera,
      AppCompatImageView cameraFlash,
      CameraSwitchView cameraSwitchView,
      TextView countdownText,
      AppCompatImageView disaplySimplified,
      CircularTextView icCameraNotify,
      AppCompatImageView imMoreOption,
      FrameLayout mPreview,
      AppCompatImageView mediaPreviewOpenGallery,
      MediaActionSwitchView mediaacionWitch,
      AppCompatImageView nullSwitch,
      FrameLayout recordedVideoLayout,
      SimpleExoPlayerView recordedVideoView,
      RelativeLayout rmtDonelay,
      AspectFrameLayout rmtRlGrid,
      LinearLayout rmtControls,
      PhotoView mediaPreview,
      RecordButton recordButton,
      RelativeLayout rmtFcontrols,
      AppCompatImageView settingsImage,
      RelativeLayout simplifiedCameraSwitch,
      TextView soundMeterPercentage,
      SurfaceView surfaceView) {
    // _localFieldCount is passed straight through to ViewDataBinding, which sizes its
    // observed-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCamera = activityCamera;
    this.camera = camera;
    this.cameraFlash = cameraFlash;
    this.cameraSwitchView = cameraSwitchView;
    this.countdownText = countdownText;
    this.disaplySimplified = disaplySimplified;
    this.icCameraNotify = icCameraNotify;
    this.imMoreOption = imMoreOption;
    this.mPreview = mPreview;
    this.mediaPreviewOpenGallery = mediaPreviewOpenGallery;
    this.mediaacionWitch = mediaacionWitch;
    this.nullSwitch = nullSwitch;
    this.recordedVideoLayout = recordedVideoLayout;
    this.recordedVideoView = recordedVideoView;
    this.rmtDonelay = rmtDonelay;
    this.rmtRlGrid = rmtRlGrid;
    this.rmtControls = rmtControls;
    this.mediaPreview = mediaPreview;
    this.recordButton = recordButton;
    this.rmtFcontrols = rmtFcontrols;
    this.settingsImage = settingsImage;
    this.simplifiedCameraSwitch = simplifiedCameraSwitch;
    this.soundMeterPercentage = soundMeterPercentage;
    this.surfaceView = surfaceView;
  }
}
