/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): MetadataRenderer, for its Output
 * interface. The stand-in player reads no metadata from media, so it has none to output.
 */
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {

    public interface Output {
    }

    private MetadataRenderer() {
    }
}
