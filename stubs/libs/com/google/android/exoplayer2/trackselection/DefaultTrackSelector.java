/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultTrackSelector, which keeps
 * the adaptive selection factory it is given.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    final AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }
}
