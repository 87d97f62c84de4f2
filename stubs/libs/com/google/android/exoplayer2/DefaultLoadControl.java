/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultLoadControl. The stand-in
 * player buffers nothing itself, so this only stands for the default buffering policy the app asks
 * for.
 */
package com.google.android.exoplayer2;

public class DefaultLoadControl {

    public DefaultLoadControl() {
    }
}
