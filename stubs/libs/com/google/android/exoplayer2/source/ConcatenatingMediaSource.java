/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): ConcatenatingMediaSource, which
 * plays its sources one after another: its timeline lasts as long as all of theirs together.
 */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

/**
 * Reports one window lasting the sum of the sources' durations, or C.TIME_UNSET if any is unknown,
 * once every source has reported; ExoPlayer instead builds a timeline with one window per source.
 */
public final class ConcatenatingMediaSource implements MediaSource {

    private final MediaSource[] mediaSources;
    private final Timeline[] timelines;

    public ConcatenatingMediaSource(MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
        this.timelines = new Timeline[mediaSources.length];
    }

    @Override
    public void prepareSource(ExoPlayer player, boolean isTopLevelSource, final Listener listener) {
        for (int i = 0; i < mediaSources.length; i++) {
            final int index = i;
            mediaSources[i].prepareSource(player, false, new Listener() {
                @Override
                public void onSourceInfoRefreshed(Timeline timeline, Object manifest) {
                    timelines[index] = timeline;
                    long durationMs = 0;
                    for (Timeline part : timelines) {
                        if (part == null) {
                            return;
                        }
                        durationMs = part.getDurationMs() == C.TIME_UNSET || durationMs == C.TIME_UNSET
                                ? C.TIME_UNSET : durationMs + part.getDurationMs();
                    }
                    listener.onSourceInfoRefreshed(new Timeline(durationMs), null);
                }
            });
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        for (MediaSource mediaSource : mediaSources) {
            mediaSource.maybeThrowSourceInfoRefreshError();
        }
    }

    @Override
    public void releaseSource() {
        for (int i = 0; i < mediaSources.length; i++) {
            mediaSources[i].releaseSource();
            timelines[i] = null;
        }
    }
}
