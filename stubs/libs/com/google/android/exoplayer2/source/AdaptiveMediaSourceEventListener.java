/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): AdaptiveMediaSourceEventListener.
 * The stand-in DASH, HLS and SmoothStreaming sources load no chunks, so they have no load events.
 */
package com.google.android.exoplayer2.source;

public interface AdaptiveMediaSourceEventListener {
}
