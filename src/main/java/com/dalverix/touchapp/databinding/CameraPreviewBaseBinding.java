/*
 * Holds twelve view references for a camera preview layout: a SurfaceView, an ExoPlayer view, a
 * FrameLayout container inside an AspectFrameLayout, a LinearLayout panel, three image views, a
 * CircularTextView, a timer TextView and two RelativeLayouts. A subclass locates each view and
 * passes it to the protected constructor, which stores it in a public final field, so callers
 * reach views without further lookups. The class binds no variables and observes nothing; it only
 * fixes the field set that a subclass fills.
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
import com.dalverix.touchapp.util.CircularTextView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class CameraPreviewBaseBinding extends ViewDataBinding {
    public final CircularTextView circularText;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView deleteVideoButton;
    public final FrameLayout photoPreviewContainer;
    public final SimpleExoPlayerView playerView;
    /**
     * Receives slot 0 of the subclass's bindings array, the layout's outermost view.
     */
    public final RelativeLayout rootLayout;
    public final AspectFrameLayout previewAspectFrameLayout;
    public final LinearLayout previewControlPanel;
    public final AppCompatImageView sendMediaButton;
    public final RelativeLayout timeRelativeLayout;
    public final TextView timerTextView;
    public final SurfaceView videoPreview;
    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it; a subclass that watches nothing passes 0. Arguments are matched by position, so a
     * subclass must cast each bindings entry into the parameter at the same place, or a view lands
     * in the wrong field.
     */
    protected CameraPreviewBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircularTextView circularText
        , AppCompatImageView closeButton
        , AppCompatImageView deleteVideoButton
        , FrameLayout photoPreviewContainer
        , SimpleExoPlayerView playerView
        , RelativeLayout rootLayout
        , AspectFrameLayout previewAspectFrameLayout
        , LinearLayout previewControlPanel
        , AppCompatImageView sendMediaButton
        , RelativeLayout timeRelativeLayout
        , TextView timerTextView
        , SurfaceView videoPreview
    ) {
        // The super call must come first in Java; only after it are the view fields assigned.
        super(bindingComponent, root, localFieldCount);
        this.circularText = circularText;
        this.closeButton = closeButton;
        this.deleteVideoButton = deleteVideoButton;
        this.photoPreviewContainer = photoPreviewContainer;
        this.playerView = playerView;
        this.rootLayout = rootLayout;
        this.previewAspectFrameLayout = previewAspectFrameLayout;
        this.previewControlPanel = previewControlPanel;
        this.sendMediaButton = sendMediaButton;
        this.timeRelativeLayout = timeRelativeLayout;
        this.timerTextView = timerTextView;
        this.videoPreview = videoPreview;
    }
}
