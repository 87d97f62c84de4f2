/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): ExoPlaybackException, the error a
 * player hands its listeners.
 */
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    /** The media source could not be loaded. */
    public static ExoPlaybackException createForSource(IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
