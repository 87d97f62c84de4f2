/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): VideoRendererEventListener. The
 * stand-in player renders no video, so it has no video events to report.
 */
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
