/* Stand-in for ExoPlayer r2.5 (not served by any registry here): ExoPlayerFactory. */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * extensionRendererMode is 0 (off), 1 (on) or 2 (prefer extensions); the stand-in decodes
     * nothing, so renderers, load control and DRM are kept by the player only as given.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager,
            int extensionRendererMode) {
        return new SimpleExoPlayer(trackSelector, loadControl, drmSessionManager);
    }
}
