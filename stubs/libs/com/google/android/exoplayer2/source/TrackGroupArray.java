/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): TrackGroupArray. The stand-in
 * player decodes no tracks, so its listeners are told of the empty array.
 */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    private TrackGroupArray() {
    }
}
