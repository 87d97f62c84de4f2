/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): ExtractorMediaSource. It checks
 * that a local file exists and reads the media's duration through the platform's
 * MediaMetadataRetriever.
 */
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

/**
 * Reads the media's duration on the calling thread inside prepareSource and only then reports a
 * timeline, unlike ExoPlayer, which reports a timeline at once and loads media on a background
 * thread.
 */
public final class ExtractorMediaSource implements MediaSource {

    public interface EventListener {

        void onLoadError(IOException error);
    }

    private final Uri uri;
    final DataSource.Factory dataSourceFactory;
    final DefaultExtractorsFactory extractorsFactory;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private IOException loadError;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, Listener listener) {
        long durationMs = C.TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if (scheme == null || "file".equals(scheme)) {
                File file = new File(uri.getPath());
                if (!file.isFile()) {
                    throw new FileNotFoundException(uri.getPath());
                }
                retriever.setDataSource(file.getPath());
            } else {
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                durationMs = Long.parseLong(duration);
            }
        } catch (final IOException e) {
            loadError = e;
            if (eventHandler != null && eventListener != null) {
                eventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.onLoadError(e);
                    }
                });
            }
            return;
        } catch (RuntimeException e) {
            // The platform cannot read this media: it still plays, with its duration unknown.
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing is left to free.
            }
        }
        listener.onSourceInfoRefreshed(new Timeline(durationMs), null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loadError != null) {
            // Only a missing local file gets here; ExoPlayer's ExtractorMediaSource does nothing
            // in this method and reports load errors while loading.
            throw loadError;
        }
    }

    @Override
    public void releaseSource() {
        loadError = null;
    }
}
