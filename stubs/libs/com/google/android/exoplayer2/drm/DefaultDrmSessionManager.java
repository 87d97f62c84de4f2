/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): DefaultDrmSessionManager. The
 * stand-in player plays no protected media, so the manager only keeps what it is built from.
 */
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

public class DefaultDrmSessionManager<T> implements DrmSessionManager<T> {

    /** Told of DRM key events; the stand-in loads no keys. */
    public interface EventListener {
    }

    final UUID uuid;
    final FrameworkMediaDrm mediaDrm;
    final HttpMediaDrmCallback callback;
    final HashMap<String, String> optionalKeyRequestParameters;
    final Handler eventHandler;
    final EventListener eventListener;

    public DefaultDrmSessionManager(UUID uuid, FrameworkMediaDrm mediaDrm, HttpMediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
            EventListener eventListener) {
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
