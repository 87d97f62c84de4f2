/*
 * Stand-in for the YouTube Android Player API (not served by any registry here):
 * YouTubePlayerSupportFragment, a support fragment showing a YouTubePlayerView. initialize may
 * come before the fragment has its view: then it is kept until the view is made.
 */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private YouTubePlayerView playerView;
    private String developerKey;
    private YouTubePlayer.OnInitializedListener listener;

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        this.listener = listener;
        initializeView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new YouTubePlayerView(inflater.getContext());
        initializeView();
        return playerView;
    }

    @Override
    public void onDestroyView() {
        playerView = null;
        super.onDestroyView();
    }

    private void initializeView() {
        if (playerView != null && listener != null) {
            final YouTubePlayer.OnInitializedListener appListener = listener;
            listener = null;
            // The app is told of this fragment as the provider, not of its inner view.
            playerView.initialize(developerKey, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                        boolean wasRestored) {
                    appListener.onInitializationSuccess(YouTubePlayerSupportFragment.this, player, wasRestored);
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider,
                        YouTubeInitializationResult result) {
                    appListener.onInitializationFailure(YouTubePlayerSupportFragment.this, result);
                }
            });
        }
    }
}
