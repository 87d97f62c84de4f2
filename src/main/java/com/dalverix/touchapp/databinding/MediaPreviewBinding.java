/*
 * Holds the views of a media preview screen as public final fields: a FrameLayout root, a
 * PhotoView for images, a SimpleExoPlayerView for playback, a ProgressBar, and remove and send
 * image buttons. The constructor only stores these six views and forwards the observable slot
 * count to ViewDataBinding.
 */
package com.dalverix.touchapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class MediaPreviewBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final PhotoView photoView;
    public final SimpleExoPlayerView playerView;
    public final ProgressBar progressBar;
    public final AppCompatImageView removeButton;
    public final AppCompatImageView sendButton;

    protected MediaPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout frameLayout, PhotoView photoView, SimpleExoPlayerView playerView,
                                  ProgressBar progressBar, AppCompatImageView removeButton, AppCompatImageView sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.photoView = photoView;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.removeButton = removeButton;
        this.sendButton = sendButton;
    }

}
