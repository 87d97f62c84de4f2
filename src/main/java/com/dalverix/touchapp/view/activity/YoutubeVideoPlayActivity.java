/*
 * Plays one YouTube video inside a swipe-back layout anchored at the top edge. onCreate turns the
 * VIDEO_URL extra into an id with CommonHelper and initializes the player view only when that id
 * is non-blank; once the YouTube player library reports success, onInitializationSuccess loads the
 * video, and a failure is reported by dialog or toast.
 */
package com.dalverix.touchapp.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.dalverix.touchapp.R;
import com.dalverix.touchapp.databinding.YouTubeBinding;
import com.dalverix.touchapp.util.CommonHelper;
import com.dalverix.touchapp.util.StringUtils;
import com.dalverix.touchapp.view.custom.SwipeBackLayout;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class YoutubeVideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private YouTubeBinding binding;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube_video_play);
        binding.swipeBack.setDragEdge(SwipeBackLayout.DragEdge.TOP);
        binding.swipeBack.setEnablePullToBack(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra defaults to empty, so getYoutubeVideoId always gets a string; the field
            // holds what it returns, which is what loadVideo receives.
            videoUrl = CommonHelper.getYoutubeVideoId(bundle.getString("VIDEO_URL", ""));
        }
        if (!StringUtils.isBlank(videoUrl)) {
            binding.youtubeView.initialize(getString(R.string.youtube_api_key), this);
        } else {
            CommonHelper.showToast(YoutubeVideoPlayActivity.this, getString(R.string.error_youtube_url), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        // When wasRestored is true the player has restored its own state, so the video is loaded
        // only on a fresh initialization.
        if (!wasRestored) {
            player.loadVideo(videoUrl);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Recoverable errors get the library's own error dialog with request code 1; any other
        // failure shows a toast containing the result text.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), result.toString()), Toast.LENGTH_LONG).show();
        }
    }
}
