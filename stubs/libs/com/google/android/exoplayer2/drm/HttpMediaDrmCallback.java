/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): HttpMediaDrmCallback, which keeps
 * the licence URL, its HTTP data source factory and the key request properties.
 */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.HashMap;
import java.util.Map;

public final class HttpMediaDrmCallback {

    public final String defaultUrl;
    public final HttpDataSource.Factory dataSourceFactory;
    final Map<String, String> keyRequestProperties = new HashMap<>();

    public HttpMediaDrmCallback(String defaultUrl, HttpDataSource.Factory dataSourceFactory) {
        this.defaultUrl = defaultUrl;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void setKeyRequestProperty(String name, String value) {
        keyRequestProperties.put(name, value);
    }
}
