/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): AdaptiveTrackSelection, for its
 * Factory.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class AdaptiveTrackSelection {

    /** Keeps the bandwidth meter that adaptive selections would follow. */
    public static final class Factory {

        final DefaultBandwidthMeter bandwidthMeter;

        public Factory(DefaultBandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }

    private AdaptiveTrackSelection() {
    }
}
