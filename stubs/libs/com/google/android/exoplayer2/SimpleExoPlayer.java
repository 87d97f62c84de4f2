/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): SimpleExoPlayer. It decodes and
 * renders nothing: it prepares its media source, reports ready to its listeners, and keeps a
 * playback clock that ends at the duration the source reports.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Preparation and the end-of-media timer run on the main looper whichever thread builds this
 * player, whereas ExoPlayer's player reports on the looper of the thread that built it.
 */
public class SimpleExoPlayer implements ExoPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = new Runnable() {
        @Override
        public void run() {
            setState(STATE_ENDED);
        }
    };
    final DefaultTrackSelector trackSelector;
    final DefaultLoadControl loadControl;
    final DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;
    private VideoRendererEventListener videoDebugListener;
    private AudioRendererEventListener audioDebugListener;
    private MetadataRenderer.Output metadataOutput;

    private MediaSource mediaSource;
    private Timeline timeline;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int windowIndex;
    /** Position when the clock last stopped; the clock runs while ready and playWhenReady. */
    private long positionMs;
    private long clockStartMs = -1;

    SimpleExoPlayer(DefaultTrackSelector trackSelector, DefaultLoadControl loadControl,
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        this.drmSessionManager = drmSessionManager;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * The video, audio and metadata listeners set here are only stored and never called, whereas
     * ExoPlayer's player passes them decoder and metadata events.
     */
    public void setVideoDebugListener(VideoRendererEventListener listener) {
        videoDebugListener = listener;
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
        audioDebugListener = listener;
    }

    public void setMetadataOutput(MetadataRenderer.Output output) {
        metadataOutput = output;
    }

    @Override
    public void prepare(final MediaSource source, boolean resetPosition, boolean resetState) {
        if (mediaSource != null) {
            mediaSource.releaseSource();
        }
        mediaSource = source;
        if (resetPosition) {
            stopClock();
            windowIndex = 0;
            positionMs = 0;
        }
        if (resetState) {
            timeline = null;
        }
        setState(STATE_BUFFERING);
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(true);
        }
        // Posted, as the real player prepares on its own thread and reports back later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepareSource(source);
            }
        });
    }

    private void prepareSource(final MediaSource source) {
        source.prepareSource(this, true, new MediaSource.Listener() {
            @Override
            public void onSourceInfoRefreshed(Timeline newTimeline, Object manifest) {
                if (source != mediaSource) {
                    return;
                }
                timeline = newTimeline;
                for (EventListener listener : listeners) {
                    listener.onTimelineChanged(newTimeline, manifest);
                    listener.onTracksChanged(TrackGroupArray.EMPTY, new TrackSelectionArray());
                    listener.onLoadingChanged(false);
                }
                setState(STATE_READY);
            }
        });
        // The source's preparation error is checked once, right after prepareSource; ExoPlayer's
        // player keeps calling maybeThrowSourceInfoRefreshError while it waits, so an error raised
        // later reaches listeners there but not here.
        if (timeline == null && source == mediaSource) {
            try {
                source.maybeThrowSourceInfoRefreshError();
            } catch (IOException e) {
                setState(STATE_IDLE);
                for (EventListener listener : listeners) {
                    listener.onLoadingChanged(false);
                    listener.onPlayerError(ExoPlaybackException.createForSource(e));
                }
            }
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            stopClock();
            this.playWhenReady = playWhenReady;
            startClock();
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    /**
     * A seek jumps straight to the new position without entering the buffering state, while
     * ExoPlayer's player passes through buffering after a seek.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        stopClock();
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity();
        }
        // Seeking back from the end makes the loaded media ready again.
        setState(playbackState == STATE_ENDED ? STATE_READY : playbackState);
    }

    @Override
    public void stop() {
        if (mediaSource != null) {
            mediaSource.releaseSource();
            mediaSource = null;
        }
        timeline = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    @Override
    public long getDuration() {
        return timeline == null ? C.TIME_UNSET : timeline.getDurationMs();
    }

    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (clockStartMs >= 0) {
            position += SystemClock.elapsedRealtime() - clockStartMs;
        }
        long duration = getDuration();
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public boolean isCurrentWindowSeekable() {
        // Any known duration counts as seekable here; ExoPlayer's player reads the seekable flag
        // of the timeline's current window.
        return getDuration() != C.TIME_UNSET;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    private void setState(int state) {
        stopClock();
        boolean changed = playbackState != state;
        playbackState = state;
        startClock();
        if (changed) {
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        clockStartMs = -1;
        handler.removeCallbacks(endOfMedia);
    }

    /** Starts the clock when playing, and times the end of the media when its duration is known. */
    private void startClock() {
        if (playWhenReady && playbackState == STATE_READY) {
            clockStartMs = SystemClock.elapsedRealtime();
            long duration = getDuration();
            if (duration != C.TIME_UNSET) {
                handler.postDelayed(endOfMedia, Math.max(0, duration - positionMs));
            }
        }
    }
}
