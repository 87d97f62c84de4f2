/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): Timeline, here one window whose
 * duration a media source reports.
 */
package com.google.android.exoplayer2;

public class Timeline {

    private final long durationMs;

    /** durationMs is C.TIME_UNSET when the source cannot tell it. */
    public Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
