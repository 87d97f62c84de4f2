/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultExtractorsFactory. The
 * stand-in ExtractorMediaSource reads media through the platform, so this only names the default
 * container formats.
 */
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
