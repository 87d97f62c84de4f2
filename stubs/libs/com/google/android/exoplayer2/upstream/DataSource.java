/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DataSource and its Factory. The
 * stand-in media sources read media through the platform, so no data source is opened.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
