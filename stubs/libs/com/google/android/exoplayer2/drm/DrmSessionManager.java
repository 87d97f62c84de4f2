/* Stand-in for ExoPlayer r2.5 (not served by any registry here): DrmSessionManager. */
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
