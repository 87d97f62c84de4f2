/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): AudioRendererEventListener. The
 * stand-in player renders no audio, so it has no audio events to report.
 */
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
