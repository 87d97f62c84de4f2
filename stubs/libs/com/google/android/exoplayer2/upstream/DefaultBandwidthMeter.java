/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultBandwidthMeter. The stand-
 * in loads no media over the network, so it measures nothing.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
