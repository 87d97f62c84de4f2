/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): FrameworkMediaCrypto, the crypto
 * type of framework DRM sessions.
 */
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {

    private FrameworkMediaCrypto() {
    }
}
