/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): TrackSelectionArray. The stand-in
 * player decodes no tracks, so it selects none.
 */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {

    public TrackSelectionArray() {
    }
}
