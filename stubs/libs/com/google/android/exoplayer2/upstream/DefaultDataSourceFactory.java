/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultDataSourceFactory, which
 * keeps the context, the meter and the factory for http(s) URIs it is given.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    final Context context;
    final DefaultBandwidthMeter listener;
    final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener,
            DataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
