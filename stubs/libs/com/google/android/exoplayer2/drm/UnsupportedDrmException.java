/* Stand-in for ExoPlayer r2.5 (not served by any registry here): UnsupportedDrmException. */
package com.google.android.exoplayer2.drm;

public final class UnsupportedDrmException extends Exception {

    /** The device does not support the requested DRM scheme. */
    public static final int REASON_UNSUPPORTED_SCHEME = 1;

    public final int reason;

    public UnsupportedDrmException(int reason) {
        this.reason = reason;
    }
}
