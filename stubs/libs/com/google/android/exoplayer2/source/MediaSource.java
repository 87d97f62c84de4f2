/* Stand-in for ExoPlayer r2.5 (not served by any registry here): MediaSource. */
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

public interface MediaSource {

    interface Listener {

        void onSourceInfoRefreshed(Timeline timeline, Object manifest);
    }

    /** Reports the source's timeline to the listener once it is known. */
    void prepareSource(ExoPlayer player, boolean isTopLevelSource, Listener listener);

    /** Throws the error that kept the timeline from being reported, if any. */
    void maybeThrowSourceInfoRefreshError() throws IOException;

    void releaseSource();
}
