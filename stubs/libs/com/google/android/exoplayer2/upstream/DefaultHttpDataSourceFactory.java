/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultHttpDataSourceFactory,
 * which keeps the user agent and meter it is given.
 */
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    public final String userAgent;
    final DefaultBandwidthMeter listener;

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
