/*
 * Exposes the views of a media preview screen: a SurfaceView and a SimpleExoPlayerView inside an
 * AspectFrameLayout, and a container for photo previews. It also exposes a control panel with
 * send, delete and close images, a timer area with a CircularTextView and a text view, and a
 * progress bar. Each view is handed to the constructor once and stored in a public final field for
 * callers to drive directly. No presenter or variable is declared.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanranex.fragment.internal.ui.view.AspectFrameLayout;
import com.dalverix.touchapp.util.CircularTextView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class VideoPreviewBinding extends ViewDataBinding  {

    /**
     * Arguments are stored in this order. previewMedia is stored as rootLayout,
     * previewAspectFrameLayout as previewAspectFrame and timerTextView as timerText; the other
     * names carry over unchanged.
     */
    protected VideoPreviewBinding(DataBindingComponent _bindingComponent, View _root,
                                  int _localFieldCount, CircularTextView circularText, AppCompatImageView closeButton, AppCompatImageView deleteVideo, FrameLayout photoPreviewContainer, SimpleExoPlayerView playerView, RelativeLayout previewMedia, AspectFrameLayout previewAspectFrameLayout, LinearLayout previewControlPanel, ProgressBar progressBar, AppCompatImageView sendmedia, RelativeLayout timeRelativeLayout, TextView timerTextView, SurfaceView videoPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circularText = circularText;
        this.closeButton = closeButton;
        this.deleteVideo = deleteVideo;
        this.photoPreviewContainer = photoPreviewContainer;
        // This class only keeps the reference to the SimpleExoPlayerView; it never creates or
        // releases a player.
        this.playerView = playerView;
        this.rootLayout = previewMedia;
        this.previewAspectFrame = previewAspectFrameLayout;
        this.previewControlPanel = previewControlPanel;
        this.progressBar = progressBar;
        this.sendmedia = sendmedia;
        this.timeRelativeLayout = timeRelativeLayout;
        this.timerText = timerTextView;
        this.videoPreview = videoPreview;
    }

    public final CircularTextView circularText;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView deleteVideo;

    public final FrameLayout photoPreviewContainer;

    public final SimpleExoPlayerView playerView;

    public final RelativeLayout rootLayout;

    public final AspectFrameLayout previewAspectFrame;

    public final LinearLayout previewControlPanel;

    public final ProgressBar progressBar;

    public final AppCompatImageView sendmedia;

    public final RelativeLayout timeRelativeLayout;

    public final TextView timerText;

    public final SurfaceView videoPreview;
}
