/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): HlsMediaSource. It reads no HLS
 * playlist, so it reports a timeline of unknown duration.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource implements MediaSource {

    public final Uri manifestUri;
    final DataSource.Factory dataSourceFactory;
    final Handler eventHandler;
    final AdaptiveMediaSourceEventListener eventListener;

    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, Handler eventHandler,
            AdaptiveMediaSourceEventListener eventListener) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, Listener listener) {
        listener.onSourceInfoRefreshed(new Timeline(C.TIME_UNSET), null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        // The timeline is always reported, so there is no error to throw.
    }

    @Override
    public void releaseSource() {
        // Nothing was loaded.
    }
}
