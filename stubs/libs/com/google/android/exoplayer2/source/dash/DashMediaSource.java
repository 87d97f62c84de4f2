/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DashMediaSource. It reads no DASH
 * manifest, so it reports a timeline of unknown duration.
 */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource implements MediaSource {

    public final Uri manifestUri;
    final DataSource.Factory manifestDataSourceFactory;
    final DefaultDashChunkSource.Factory chunkSourceFactory;
    final Handler eventHandler;
    final AdaptiveMediaSourceEventListener eventListener;

    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
            DefaultDashChunkSource.Factory chunkSourceFactory, Handler eventHandler,
            AdaptiveMediaSourceEventListener eventListener) {
        this.manifestUri = manifestUri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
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
