/*
 * Stand-in for ExoPlayer r2.5 (not served by any registry here): SimpleExoPlayerView. It shows a
 * plain black placeholder where the video would be, and as controller a play/pause button that a
 * tap on the view shows or hides.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Shows a black view and one play/pause button that taps show or hide, unlike ExoPlayer, which
 * renders video and a controller with seek bar and buttons that hides itself after a timeout.
 */
public final class SimpleExoPlayerView extends FrameLayout {

    private final ImageButton controller;
    private SimpleExoPlayer player;
    private boolean useController = true;
    private PlaybackControlView.VisibilityListener visibilityListener;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        controller = new ImageButton(context);
        controller.setVisibility(View.GONE);
        controller.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                    updateController();
                }
            }
        });
        addView(controller, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        updateController();
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            hideController();
        }
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void showController() {
        if (useController && controller.getVisibility() != View.VISIBLE) {
            updateController();
            setControllerVisibility(View.VISIBLE);
        }
    }

    public void hideController() {
        if (controller.getVisibility() == View.VISIBLE) {
            setControllerVisibility(View.GONE);
        }
    }

    /** Play, pause and play/pause keys go to the player; returns whether the key was used. */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        // Only the three play/pause keys are handled; ExoPlayer's controller also acts on fast
        // forward, rewind, next and previous.
        int keyCode = event.getKeyCode();
        boolean mediaKey = keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE;
        if (!useController || player == null || !mediaKey) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            player.setPlayWhenReady(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ? !player.getPlayWhenReady()
                    : keyCode == KeyEvent.KEYCODE_MEDIA_PLAY);
            updateController();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.getVisibility() == View.VISIBLE) {
            hideController();
        } else {
            showController();
        }
        return true;
    }

    private void setControllerVisibility(int visibility) {
        controller.setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(visibility);
        }
    }

    private void updateController() {
        // The icon follows only this view's own calls, since the stub adds no listener to the
        // player as ExoPlayer's controller does.
        boolean playing = player != null && player.getPlayWhenReady();
        controller.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
