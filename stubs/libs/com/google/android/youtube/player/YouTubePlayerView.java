/*
 * Stand-in for the YouTube Android Player API (not served by any registry here):
 * YouTubePlayerView. It shows the loaded video's id on a plain black placeholder, and its player
 * reports ready to the app's listener (once a developer key is given) and keeps the video and play
 * state the app sets.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView placeholder;
    private Player player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The listener is told on the main thread, as the real player connects asynchronously. */
    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(developerKey)) {
                    listener.onInitializationFailure(YouTubePlayerView.this,
                            YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                } else if (player == null) {
                    player = new Player();
                    listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
                } else {
                    listener.onInitializationSuccess(YouTubePlayerView.this, player, true);
                }
            }
        });
    }

    private final class Player implements YouTubePlayer {

        private String videoId;
        private boolean playing;
        private int fullscreenControlFlags;

        @Override
        public void release() {
            player = null;
            placeholder.setText(null);
        }

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            playing = true;
            show();
        }

        @Override
        public void setFullscreenControlFlags(int controlFlags) {
            fullscreenControlFlags = controlFlags;
        }

        @Override
        public void play() {
            playing = videoId != null;
            show();
        }

        private void show() {
            placeholder.setText(videoId == null ? null : (playing ? "\u25B6 " : "") + videoId);
        }
    }
}
