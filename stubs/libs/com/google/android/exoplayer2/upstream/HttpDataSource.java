/* Stand-in for ExoPlayer r2.5 (not served by any registry here): HttpDataSource and its Factory. */
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }
}
