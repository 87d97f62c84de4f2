/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): PlaybackControlView, for its
 * VisibilityListener. The stand-in SimpleExoPlayerView draws its own controller.
 */
package com.google.android.exoplayer2.ui;

public final class PlaybackControlView {

    /** Told when the controller is shown (View.VISIBLE) or hidden (View.GONE). */
    public interface VisibilityListener {

        void onVisibilityChange(int visibility);
    }

    private PlaybackControlView() {
    }
}
