/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultSsChunkSource, for its
 * Factory.
 */
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource {

    /** Keeps the data source factory that chunks would be loaded through. */
    public static final class Factory {

        final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }

    private DefaultSsChunkSource() {
    }
}
